/*
 * Runs the app from SplashActivity into MainActivity and through the profile tab's settings
 * button, then follows settings entries into their own screens, against a backend prepared by
 * mainTestSetUp with consent management switched on. Navigation reads each activity's next started
 * intent from its shadow and builds that activity with Robolectric, so every screen is created
 * from the intent the previous one issued. Private bindings and fields are reached by reflection,
 * and views are found by walking the tree. Each step polls with await until the UI or the
 * backend's stored account data changes.
 */
package com.aa.swipe.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import auth.AuthToken
import backend.Backend
import backend.ConfigEndpoints
import backend.NotificationSettingsEndpoints
import com.aa.swipe.R
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.await
import com.aa.swipe.consent.category.view.ConsentCategoryFragment
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.consent.settings.view.ConsentSettingsFragment
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.MainActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.settings.notifications.email.EmailNotificationSettingsActivity
import com.aa.swipe.settings.notifications.push.PushNotificationSettingsActivity
import com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsActivity
import com.aa.swipe.ComposeNodes
import backend.PremiumEndpoints
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.splash.view.SplashActivity
import com.elvodex.databinding.AccountSettingsBinding
import com.elvodex.databinding.FragmentConsentSettingsBinding
import com.elvodex.databinding.SettingsBinding
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start: signed in -> MainActivity -> the profile tab's settings button opens the settings
 * screen; from there a push setting is switched off and back on (each stored by the backend), one consent category is
 * withdrawn on the privacy pages (a first "cancel" sends nothing; the confirmed save sends it), an email setting is switched
 * off on the email page (which refuses a malformed address), deleting the account (cancelled first, then confirmed through
 * the dialog's buttons) lands on sign-in with its notice, a profile filter opens its picker, and signing out lands on sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SettingsFromMainTest {
    private lateinit var backend: Backend
    private lateinit var userId: String

    /**
     * Looked up from the application's generated component on every access rather than cached in a
     * field.
     */
    private val app: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        // Config endpoints are found by type among the backend's areas; single() throws unless
        // exactly one exists. The feature is set before any screen loads.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["consentManagementEnabled"] = true
        // The member once allowed both optional consent categories.
        userId = backend.accounts.create("+15550006666").apply {
            registered = true
            data["firstName"] = "Robin"
            data["seekingGender"] = "FEMALE"
            // Both categories start allowed, so the consent test can show that only mg_sharing
            // changes.
            data["consentChoices"] = mapOf("mg_sharing" to true, "geofence" to true)
        }.userId
        // Waits for a valid user id before replacing it, then refreshes the token with one the
        // backend issued for this account.
        runBlocking { app.userIdProvider.currentUserId.first { it.isValid } }
        app.userIdProvider.setUserId(userId)
        runBlocking { app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId))) }
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    /** The app's start to the settings screen: splash -> MainActivity -> profile tab -> its settings button. */
    private fun openSettingsFromMain(): Pair<SettingsActivity, SettingsBinding> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen picks the next screen; MainActivity is then built from exactly the
        // intent the splash screen started.
        await("the launcher to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The profile tab (in the app bar; the nav items' ids are small numbers, so look in the bars only).
        fun profileItem() = listOf(main.bottomNavBar, main.topEndNavBar).firstNotNullOfOrNull { it.findViewById<View>(NavOption.Profile.id) }
        // Waits for a profile item with a clickable descendant in either bar, because the item's
        // listener sits on an inner view.
        await("the tabs") { profileItem()?.tapTarget() != null }
        profileItem()!!.tapTarget()!!.performClick()
        // The current tab is found by the tag currentFragmentTag; a fragment of another type gives
        // null.
        fun tab() = main.supportFragmentManager.findFragmentByTag("currentFragmentTag") as? AccountFragment
        // If await fails with an AssertionError, the error is rethrown with the fragments'
        // classes, tags and lifecycle states, MainActivity's state and the nav bars' child ids,
        // keeping the original as the cause.
        try { await("the profile tab") { tab()?.isResumed == true } } catch (e: AssertionError) {
            throw AssertionError("fragments: " + main.supportFragmentManager.fragments.map { "${it.javaClass.simpleName}/${it.tag}/${it.lifecycle.currentState}" } +
                " main=${main.lifecycle.currentState} navbars=${listOf(main.bottomNavBar, main.topEndNavBar).map { b -> (0 until b.childCount).map { b.getChildAt(it).id } }} profile=${NavOption.Profile.id}", e)
        }
        // The tab's private binding field is read by reflection; renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        val tabBinding = AccountFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(tab()) as AccountSettingsBinding
        tabBinding.settings.performClick()
        // Settings is built from the intent MainActivity started, not constructed directly.
        val settings = main.opened(SettingsActivity::class.java)
        val binding = SettingsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }
            .invoke(settings) as SettingsBinding
        return settings to binding
    }

    /**
     * Waits until this activity's next started intent targets the given class, then consumes that
     * intent and builds the activity with setup() and visible(), which attaches its window so
     * isShown checks on its views can pass.
     */
    private fun <T : Activity> Activity.opened(type: Class<T>): T {
        await("${type.simpleName} started") { shadowOf(this).peekNextStartedActivity()?.component?.className == type.name }
        return Robolectric.buildActivity(type, shadowOf(this).nextStartedActivity).setup().visible().get()
    }

    /**
     * Collects the text of every TextView in the subtree in depth-first order; other leaf views
     * add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The view a tap on this item lands on (the nav item's binding listens on an inner view). */
    private fun View.tapTarget(): View? =
        if (hasOnClickListeners()) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tapTarget() } }

    /**
     * Matches only SwitchCompat, returning the view itself or the first one found depth-first
     * below it, or null.
     */
    private fun View.firstSwitch(): SwitchCompat? =
        this as? SwitchCompat ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstSwitch() } }

    /**
     * Reads a button from the most recently shown dialog, whether it is an AppCompat or a
     * framework AlertDialog; with any other dialog type, or no dialog at all, the cast fails.
     */
    private fun button(which: Int) = when (val dialog = ShadowDialog.getLatestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
        else -> (dialog as android.app.AlertDialog).getButton(which)
    }

    @Test
    fun aPushSettingSwitchedOffAndBackOn_isStoredByTheBackend() {
        // The backend's notification settings area, found by type; isEnabled answers per user,
        // channel and setting name.
        val stored = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single()
        val (settings, binding) = openSettingsFromMain()
        binding.pushNotificationsContainer.performClick()
        val page = settings.opened(PushNotificationSettingsActivity::class.java)

        val list = page.binding.rv
        // Re-evaluated on every call so the await sees rows that appear after the list is bound;
        // it returns the first child whose texts include Messages.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Messages" in it.texts() }
        // Lays the list out at 1080 by 1920 on each poll, which gives it a size so its rows are
        // created once the data arrives.
        await("the member's push settings") { list.layout(0, 0, 1080, 1920); row() != null }
        val toggle = row()!!.firstSwitch()!!
        assertTrue(toggle.isChecked)

        toggle.performClick()
        // Each tap is checked against the backend, off and then on, so both directions are sent
        // and stored, and the switch must end checked.
        await("stored off") { !stored.isEnabled(userId, "PushNotification", "Messages") }
        toggle.performClick()
        await("stored on") { stored.isEnabled(userId, "PushNotification", "Messages") }
        assertTrue(toggle.isChecked)
    }

    @Test
    fun aConsentCategoryWithdrawnOnThePrivacyPages_isSentOnceConfirmed() {
        val (settings, binding) = openSettingsFromMain()
        // The privacy row has no named binding field, so its generated field mboundView62 is read
        // through reflection.
        val privacyRow = binding.javaClass.getDeclaredField("mboundView62").apply { isAccessible = true }.get(binding) as View
        // The row must become visible once the settings screen has loaded, with consent management
        // switched on in setUp.
        await("the privacy row (the screen loaded)") { privacyRow.visibility == View.VISIBLE }
        privacyRow.performClick()
        val consent = settings.opened(ConsentActivity::class.java)
        // The consent screen swaps fragments inside R.id.container, so the current page is looked
        // up again each time.
        fun page() = consent.supportFragmentManager.findFragmentById(R.id.container)

        // The optional sharing category (the settings page's one permission category) opens its own page.
        fun categories() = (ConsentSettingsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(page()) as FragmentConsentSettingsBinding).permissionCategoryContainer
        // Waits for the settings fragment, its view, and exactly one permission category row.
        await("the categories") { page() is ConsentSettingsFragment && page()!!.view != null && categories().childCount == 1 }
        (categories().getChildAt(0) as ViewGroup).getChildAt(4).performClick()
        await("the category's page") { page() is ConsentCategoryFragment && page()!!.view != null }
        // The first SwitchCompat on the category page must read checked, matching the allowed
        // mg_sharing choice, before it is tapped off.
        val switch = page()!!.requireView().firstSwitch()!!
        await("the category loaded") { switch.isChecked }
        switch.performClick()
        // Going back returns to the settings fragment; nothing has been sent yet.
        consent.onBackPressed()
        await("back on the settings page") { page() is ConsentSettingsFragment }

        // Saving asks first; cancelling sends nothing.
        consent.binding.saveButton.performClick()
        await("are you sure") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The negative button cancels, and the backend must still hold mg_sharing as true.
        button(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(true, (backend.accounts.account(userId)!!.data["consentChoices"] as Map<*, *>)["mg_sharing"])

        consent.binding.saveButton.performClick()
        await("asked again") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The positive button confirms; once the activity is finishing, mg_sharing must be false
        // and geofence still true, so only the withdrawn category changed.
        button(DialogInterface.BUTTON_POSITIVE).performClick()
        await("sent and closed") { consent.isFinishing }
        val choices = backend.accounts.account(userId)!!.data["consentChoices"] as Map<*, *>
        assertEquals(false, choices["mg_sharing"])
        assertEquals(true, choices["geofence"])
    }

    @Test
    fun theEmailNotificationsPage_storesAChange_andRefusesAMalformedEmail() {
        val stored = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single()
        val (settings, binding) = openSettingsFromMain()
        binding.emailNotificationsContainer.performClick()
        val page = settings.opened(EmailNotificationSettingsActivity::class.java)

        val list = page.binding.rv
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Messages" in it.texts() }
        // Same forced layout as the push page, so the email list's rows can be created.
        await("the member's email settings") { list.layout(0, 0, 1080, 1920); row() != null }
        row()!!.firstSwitch()!!.performClick()
        // The email Messages setting is switched off and stored before the address is edited.
        await("stored off") { !stored.isEnabled(userId, "Email", "Messages") }

        // The typed address has no @ sign; leaving through back must then show a non-empty error
        // instead of saving.
        page.binding.emailEdit.setText("robin.example.com")
        page.onBackPressed()
        await("refused") { page.binding.emailError.isShown && page.binding.emailError.text.isNotEmpty() }
        // The backend holds no email for the member, so the malformed address was never stored.
        assertEquals(null, backend.accounts.account(userId)!!.data["email"])
    }

    @Test
    fun deletingTheAccount_throughTheDialogsButtons_landsOnSignInWithItsNotice() {
        val (settings, binding) = openSettingsFromMain()
        // A dialog button counts only once it is shown and has text, so taps wait until the dialog
        // is fully set up.
        fun shownButton(which: Int) = button(which).takeIf { it.isShown && it.text.isNotEmpty() }
        binding.deleteCta.performClick()
        await("the delete question with its buttons") { ShadowDialog.getLatestDialog()?.isShowing == true && shownButton(DialogInterface.BUTTON_NEGATIVE) != null }
        // Kept so the second question can be told apart from this first dialog by identity.
        val asked = ShadowDialog.getLatestDialog()
        shownButton(DialogInterface.BUTTON_NEGATIVE)!!.performClick()
        await("cancelled") { !asked.isShowing }
        // Cancelling must leave the backend account enabled.
        assertFalse(backend.accounts.account(userId)!!.disabled)

        Thread.sleep(600) // (taps within 500 ms of the last are dropped)
        binding.deleteCta.performClick()
        // The dialog must be a new one, not the cancelled one, and showing with its positive
        // button ready.
        await("asked again") { ShadowDialog.getLatestDialog().let { it !== asked && it.isShowing } && shownButton(DialogInterface.BUTTON_POSITIVE) != null }
        shownButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        var signIn: android.content.Intent? = null
        // nextStartedActivity consumes an intent on each poll; the sign-in intent is kept when it
        // appears, and other intents are dropped.
        await("sign-in opened") { shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == SignInActivity::class.java.name }?.also { signIn = it } != null }
        assertTrue(backend.accounts.account(userId)!!.disabled)
        // Sign-in is built from the captured intent, so whatever that intent carries reaches the
        // screen.
        Robolectric.buildActivity(SignInActivity::class.java, signIn).setup()
        // The expected message is the string resource with this numeric id, resolved through the
        // application, and must appear as the dialog's message.
        val notice = RuntimeEnvironment.getApplication().getString(2131951752)
        await("the account-deleted notice") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() == notice &&
                shownButton(DialogInterface.BUTTON_POSITIVE) != null
        }
    }

    @Test
    fun aProfileFilter_opensItsPickerWithItsOptions() {
        // Advanced filters are switched on in the backend's config before the screens load, and
        // the Education row must then appear among the profile filters.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["monetization:AdvancedFilters:Enabled"] = true
        val (settings, binding) = openSettingsFromMain()
        // Finds the filter row that has a text equal to Education after trimming.
        fun education() = (0 until binding.profileFilters.childCount).map { binding.profileFilters.getChildAt(it) }
            .firstOrNull { r -> r.texts().any { it.trim() == "Education" } }
        await("the profile filters") { education()?.isShown == true }
        education()!!.performClick()

        val picker = settings.opened(SelectProfileSettingActivity::class.java)
        val list = picker.binding().pickerRecyclerView
        // The picker's list gets the same forced layout and must offer all three named options.
        await("the filter's options") { list.layout(0, 0, 1080, 1920); list.texts().containsAll(listOf("High school", "College", "Graduate degree")) }
    }

    @Test
    fun signingOut_endsTheSessionAndLandsOnSignIn() {
        val (settings, binding) = openSettingsFromMain()
        binding.logoutCta.performClick()
        // The logout button alone must start sign-in, end the session and finish the settings
        // screen.
        await("sign-in opened") { shadowOf(settings).peekNextStartedActivity()?.component?.className == SignInActivity::class.java.name }
        assertFalse(app.sessionManager.isLoggedIn())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun profileVisibilityOpensFromSettings_theChoiceIsStoredByTheBackend() {
        // Private mode is offered, and the member's plan includes it.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["monetization:PrivateMode:Enabled"] = true
        // The member's plan in the backend gains PrivateMode, in addition to the feature being
        // offered through config.
        backend.areas.filterIsInstance<PremiumEndpoints>().single().member(userId).features += "PrivateMode"
        val (settings, binding) = openSettingsFromMain()
        // Both the app's config flow and the member manager must report private mode before the
        // section is tapped.
        await("private mode offered") { app.appConfiguration.privateModeEnabled.value && app.memberManager.isFeatureEnabled(com.aa.swipe.main.MemberFeature.PrivateMode) }
        binding.showMeSection.sectionLayout.performClick()
        val page = settings.opened(ProfileVisibilitySettingsActivity::class.java)
        // A lambda, so each use reads the page's current decor view.
        val screen = { page.window.decorView }
        // The visibility page's choices are read and clicked by their visible text through
        // ComposeNodes.
        await("the visibility choices") { ComposeNodes.texts(screen()).any { it.contains("Profile visibility hidden title") } }

        // The hidden choice is picked first, then the control labelled GENERAL CHOOSE ONE.
        ComposeNodes.click(screen(), "Profile visibility hidden title")
        ComposeNodes.click(screen(), "GENERAL CHOOSE ONE")
        // The hidden choice must be stored as profileVisibility 0 in the backend's settings map.
        await("the stored visibility") {
            ((backend.accounts.account(userId)!!.data["settings"] as? Map<*, *>)?.get("profileVisibility") as? Number)?.toInt() == 0
        }
        // Choosing must also close the visibility page.
        await("the page closed") { page.isFinishing }
    }
}
