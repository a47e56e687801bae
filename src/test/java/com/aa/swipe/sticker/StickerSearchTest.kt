/*
 * Tests the sticker search view model against the rig's backend, and in the first test through the
 * search screen and the confirmation sheet bound to that same view model. The view model is built
 * from the app's sticker and profile repositories and the user id provider, its commands are
 * recorded, and every test loads the catalogue before acting. The first test selects and saves a
 * sticker and checks the account's stored ids. It then builds edit profile's sticker card from the
 * self user fetched afterwards. The other tests cover a sticker already on the profile and one
 * missing from the catalogue.
 */
package com.aa.swipe.sticker

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerState
import com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel
import com.aa.swipe.waitFor
import com.elvodex.databinding.StickerBottomSheetBinding
import com.elvodex.databinding.StickerSearchBindingImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Pick a sticker: the sticker search loads the backend's catalogue, a sticker is selected and added
 * to the profile through the confirmation sheet; the profile then carries it and edit profile's sticker card
 * shows it. A sticker the catalogue lacks is refused by the backend and the sheet offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StickerSearchTest.App::class)
class StickerSearchTest {
    /** The app's application base, which the image binding adapter reads its context from. */
    class App : com.aa.swipe.core.AppConfig()

    private lateinit var rig: SignedInRig
    private lateinit var vm: StickerSearchViewModel
    private val commands = mutableListOf<MviCommand>()
    /**
     * Read from the application on each access, so it follows the current test's application.
     */
    private val resources get() = RuntimeEnvironment.getApplication().resources

    @Before
    fun setUp() {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        val app = rig.app
        // The profile repository fills two of the constructor's parameters.
        vm = StickerSearchViewModel(app.stickerRepository, app.profileRepository, app.profileRepository, app.userIdProvider)
        // Collected on Dispatchers.Main, so commands land as the main looper runs.
        vm.commands.onEach { commands += it }.launchIn(CoroutineScope(Dispatchers.Main))
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Lazy, so an activity is built only by the test that inflates views.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    /**
     * The theme wrapper lets the layout's theme attributes resolve; the view is inflated without a
     * parent.
     */
    private fun inflate(layout: Int): View {
        return LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(layout, null, false)
    }

    @Test
    fun pickASticker_savesItOnTheProfile() {
        val screen = StickerSearchBindingImpl(AppBindingComponent(), inflate(R.layout.sticker_search))
        val sheet = StickerBottomSheetBinding(AppBindingComponent(), inflate(R.layout.sticker_search_preview))
        screen.lifecycleOwner = activity
        sheet.lifecycleOwner = activity
        screen.setViewModel(vm)
        // Screen and sheet share one view model, so the sheet reflects the state the screen's
        // button changes.
        sheet.setViewModel(vm)
        vm.loadStickers(resources, null)
        waitFor("the catalogue") { vm.state.value is StickerSearchState.StickersLoaded }
        screen.executePendingBindings()
        // Nothing is selected yet, so the add button stays off.
        assertFalse(screen.addToProfileButton.isEnabled)
        // first throws if the catalogue has no sticker with id "s-hiker".
        val hiker = vm.stickerItems.filterIsInstance<Sticker>().first { it.id == "s-hiker" }

        vm.dispatch(StickerSearchAction.StickerSelected(hiker))
        // The first wait covers the state change; the next one covers the binding catching up with
        // it.
        waitFor("the selection") { (vm.state.value as? StickerSearchState.StickersLoaded)?.isSaveEnabled == true }
        waitFor("the enabled button") { screen.executePendingBindings(); screen.addToProfileButton.isEnabled }

        screen.addToProfileButton.performClick()
        waitFor("the save") { vm.state.value is StickerSearchState.StickersSavedSuccess }
        // The sheet's start swiping button turns visible once the save succeeds.
        waitFor("the saved sheet") { sheet.executePendingBindings(); sheet.startSwipingButton.visibility == View.VISIBLE }
        // The backend stores the profile's stickers as a list of ids.
        assertEquals(listOf("s-hiker"), rig.account.data["stickers"])

        val user = runBlocking { rig.app.profileRepository.loadSelfUser(true).data!! }
        val card = EditProfileStickerViewModel(rig.app.stickerRepository, rig.app.profileRepository)
        // Built from the stickers of the self user fetched after the save, so the card shows what
        // the backend holds.
        card.updateSelectedSticker(user.userStickers, resources)
        val shown = card.state.value as EditProfileStickerState.Loaded
        assertEquals(View.VISIBLE, shown.stickerImageVisibility)
        // The card's image must be the catalogue item's image URL.
        assertEquals(hiker.imageUrl, shown.stickerUrl)

        sheet.startSwipingButton.performClick()
        // The sheet's button leads to a StartSwipingCommand.
        waitFor("start swiping") { commands.any { it is StickerBottomSheetCommand.StartSwipingCommand } }
    }

    @Test
    fun theProfilesStickerFromMore_isListedOnce() {
        // Put on the profile before the catalogue loads.
        rig.account.data["stickers"] = listOf("s-cat")
        vm.loadStickers(resources, null)
        waitFor("the catalogue") { vm.state.value is StickerSearchState.StickersLoaded }
        // A count of 1 means the profile's sticker is not listed twice.
        assertEquals(1, vm.stickerItems.filterIsInstance<Sticker>().count { it.id == "s-cat" })
    }

    @Test
    fun unknownSticker_theBackendRefusesAndTheSheetAsksAgain() {
        vm.loadStickers(resources, null)
        waitFor("the catalogue") { vm.state.value is StickerSearchState.StickersLoaded }
        // Added straight to the selection, since the catalogue has no such item to select through
        // an action.
        vm.selectedStickers += Sticker(id = "s-unknown")
        vm.dispatch(StickerBottomSheetAction.ConfirmStickerSelectionAction)
        // After the refusal the state goes back to ConfirmSelection.
        waitFor("the refusal") { vm.state.value is StickerSearchState.ConfirmSelection }
        // A visible confirm control is how the sheet offers the retry.
        assertEquals(View.VISIBLE, (vm.state.value as StickerSearchState).dialogConfirmVisibility)
        // The refused sticker leaves the account with no stickers entry at all.
        assertEquals(null, rig.account.data["stickers"])
    }
}
