/*
 * Drives the consent flow through ConsentMainViewModel, ConsentSettingsViewModel and
 * ConsentCategoryViewModel, all built on a SignedInRig's repositories and DAOs. Results are read
 * from the signed-in account's "consentChoices" data on the backend. Each test calls openSettings
 * first, which starts collecting commands into the shared commands list, starts the main view
 * model, waits for the user info and loads the settings categories. Tests then click bound layouts
 * or dispatch actions, and wait with await for a state, a recorded command or the backend's stored
 * choices.
 */
package com.aa.swipe.consent.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.await
import com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.model.ConsentCommand
import com.aa.swipe.consent.main.model.ConsentState
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel
import com.aa.swipe.consent.settings.model.ConsentSettingsAction
import com.aa.swipe.consent.settings.model.ConsentSettingsCommand
import com.aa.swipe.consent.settings.model.ConsentSettingsState
import com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.databinding.FragmentConsentCategoryDetailsBindingImpl
import com.elvodex.databinding.FragmentConsentSettingsBindingImpl
import consentcategory.ConsentCategoryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Through the consent screen's view models and pages, against the backend's privacy consents: the member
 * allows every category, then withdraws one on its page and saves; the backend keeps the choices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConsentSettingsTest {
    /**
     * The init block and property initializers run in declaration order, so ConfigManager is ready
     * before the rig and view models below are built.
     */
    init {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
    }

    private val signedIn = SignedInRig()
    private val app = signedIn.app
    /**
     * Wrapping the application in AppTheme lets the layouts inflated below resolve their theme
     * attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val main = ConsentMainViewModel(
        app.consentSettingsRepository, app.swipeDatabase.consentDao, app.swipeDatabase.consentPartnerDao,
        app.swipeDatabase.consentPartnerMetadataDao, app.profileRepository,
    )
    /**
     * Commands from every collected view model land in this one list, which the awaits search by
     * type; it is not cleared within a test.
     */
    private val commands = mutableListOf<MviCommand>()

    @After
    fun tearDown() = signedIn.close()

    /**
     * Dispatchers.Unconfined starts the collector at once on the calling thread, so it is already
     * collecting when the view model is started just after.
     */
    private fun collect(vm: MviViewModel<*>) = CoroutineScope(Dispatchers.Unconfined).launch { vm.commands.collect { commands += it } }

    /**
     * Yields null when the backend has stored no choices for the account or the value is not a
     * map.
     */
    private fun choices() = signedIn.account.data["consentChoices"] as? Map<*, *>

    private fun openSettings(): ConsentSettingsViewModel {
        collect(main)
        main.start(context)
        // The settings view model is built only after the main one reports FetchedUserInfo, so its
        // categories load after that fetch has finished.
        await("consents loaded") { main.state.value == ConsentState.FetchedUserInfo }
        return ConsentSettingsViewModel(app.consentSettingsRepository, app.swipeDatabase.consentDao, app.swipeDatabase.consentPartnerDao).apply {
            collect(this)
            loadSettings(context)
            await("categories shown") { state.value is ConsentSettingsState.LoadedCategories }
        }
    }

    @Test
    fun aCategoryWithdrawnOnItsPageIsSavedByTheBackend() {
        val settings = openSettings()
        assertTrue(main.isConsentEnabled())
        // The binding is built straight from an inflated layout with no lifecycle owner, so
        // executePendingBindings applies the two view models to the views at once.
        val page = FragmentConsentSettingsBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.fragment_consent_settings, null, false))
        page.setConsentViewModel(main)
        page.setSettingsViewModel(settings)
        page.executePendingBindings()
        // the content (header, allow all, refuse all) stands under the loader in the page's column
        val content = ((page.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        // Index 1 of the content column is allow all, in the order header, allow all, refuse all.
        // The click only asks for confirmation, so AllowAllConfirmed is dispatched by hand once
        // that command is seen.
        content.getChildAt(1).performClick() // allow all, confirmed in the dialog
        await("confirmation asked") { commands.any { it is ConsentSettingsCommand.ShowConfirmConsentDialogForAllowAll } }
        settings.dispatch(ConsentSettingsAction.AllowAllConfirmed)
        // The wait needs both the Sent state and mg_sharing stored as true on the backend.
        await("all allowed") { settings.state.value == ConsentSettingsState.ConsentSettingsSent && choices()?.get("mg_sharing") == true }

        val category = ConsentCategoryViewModel(app.swipeDatabase.consentDao, app.swipeDatabase.consentPartnerDao).apply { loadCategory("mg_sharing") }
        await("category page") { category.state.value is ConsentCategoryState.CategoryLoadedState }
        val details = FragmentConsentCategoryDetailsBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.fragment_consent_category_details, null, false))
        details.setViewModel(category)
        details.executePendingBindings()
        // The switch starts checked because allow-all was just saved; clicking it is the
        // withdrawal, seen as CategoryUpdatedState.
        assertTrue(details.categoryNewSwitch.isChecked)
        details.categoryNewSwitch.performClick()
        await("withdrawn") { category.state.value is ConsentCategoryState.CategoryUpdatedState }
        // saveCategory writes the withdrawal to the consent table. The SaveConsents dispatched
        // afterwards on the main view model is what the backend's choices are checked against once
        // the are-you-sure step is confirmed.
        category.saveCategory()
        await("stored") { category.state.value is ConsentCategoryState.CategorySavedState }

        main.dispatch(ConsentAction.SaveConsents)
        await("are you sure") { commands.any { it == ConsentCommand.ShowAreYouSureDialog } }
        // The dialog's view model is called directly with the main view model, in place of a
        // tapped button.
        ConsentChangesConfirmationDialogViewModel().confirmChanges(main)
        await("closed") { commands.any { it is ConsentCommand.Close && it.success } }
        // Only the withdrawn category changes: mg_sharing is now false while geofence keeps the
        // true from allow-all.
        assertEquals(false, choices()?.get("mg_sharing"))
        assertEquals(true, choices()?.get("geofence"))
    }

    @Test
    fun aFailedSaveShowsTheErrorAndKeepsTheBackendsChoices() {
        openSettings()
        // Revoking everything issued to the account makes the sync fail. The main view model must
        // then show the error, return to Idle and leave choices unset.
        signedIn.backend.accounts.revokeAll(signedIn.account.userId)
        main.dispatch(ConsentAction.SyncConsents)
        await("error shown") { commands.any { it == ConsentCommand.ShowErrorDialog } }
        assertEquals(ConsentState.Idle, main.state.value)
        assertEquals(null, choices())
    }

    @Test
    fun theStrictlyNecessaryCategoryCannotBeRefused() {
        val settings = openSettings()
        settings.dispatch(ConsentSettingsAction.RefuseAll)
        await("refused") { settings.state.value == ConsentSettingsState.ConsentSettingsSent }
        // Unlike choices(), this cast throws when nothing was stored, so the test also fails if
        // RefuseAll saved nothing.
        val stored = (signedIn.account.data["consentChoices"] as Map<*, *>)
        // strictly_necessary must be absent from the stored map, not merely set to false.
        assertFalse(stored.containsKey("strictly_necessary"))
        assertEquals(false, stored["mg_sharing"])
    }
}
