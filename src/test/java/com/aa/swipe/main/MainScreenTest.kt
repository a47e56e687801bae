package com.aa.swipe.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.appSingletons
import com.aa.swipe.communities.ui.tos.CommunitiesTosInterstitialFragment
import kotlinx.coroutines.runBlocking
import com.aa.swipe.R
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.await
import com.aa.swipe.clickablePart
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.openTab
import com.aa.swipe.photo.PhotoActivity
import com.aa.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.splash.view.SplashActivity
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.aa.swipe.tab
import com.aa.swipe.nav.option.NavOption
import com.elvodex.databinding.SignInBinding
import features.FeatureFlags
import com.aa.swipe.leaveApp
import com.aa.swipe.returnToApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the launcher: signed in -> MainActivity with its tabs, each opening its screen (a refused token refresh
 * ends the session there and opens sign-in); signed out -> sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class MainScreenTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    @Test
    fun signedInStartShowsTheTabs_tappingEachOpensItsScreen() {
        val main = startMainSignedIn(backend)
        // The default tab (the nav config's ForYou) is the swiper.
        assertTrue(main.currentTab() is SwiperFragment)
        // The nav config anchors its parent items (swiper, who liked you, connections) in the bottom bar, the profile in the app bar.
        val bottom = listOf(NavOption.Swiper, NavOption.SWLY, NavOption.Connections)
        await("the tabs") { (bottom + NavOption.Profile).all { main.tab(it) != null } }
        for (option in bottom) assertSame(main.bottomNavBar, main.tab(option)!!.parent)
        assertSame(main.topEndNavBar, main.tab(NavOption.Profile)!!.parent)

        main.openTab(NavOption.SWLY, SeeWhoLikedYouFragment::class.java)
        main.openTab(NavOption.Profile, AccountFragment::class.java)
        main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        val swiper = main.openTab(NavOption.Swiper, SwiperFragment::class.java)
        // Tapping the tab already shown keeps its screen.
        clickablePart(main.tab(NavOption.Swiper)!!)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(swiper, main.currentTab())

        // Back from another tab returns to the default one; back there warns before leaving.
        main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        main.onBackPressed()
        await("back to the swiper") { main.currentTab() is SwiperFragment && main.currentTab()!!.isResumed }
        main.onBackPressed()
        assertEquals(main.getString(R.string.double_back_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A second press while the warning shows leaves the app.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun communitiesTab_inTheBottomBar_goesWhenSwitchedOff() {
        val main = startMainSignedIn(backend)
        await("the communities bar item") { main.tab(NavOption.Communities)?.let(::clickablePart) != null }
        assertSame(main.bottomNavBar, main.tab(NavOption.Communities)!!.parent)
        // Tapping it asks for the communities terms first.
        clickablePart(main.tab(NavOption.Communities)!!)!!.performClick()
        await("the communities terms") { main.supportFragmentManager.findFragmentByTag(CommunitiesTosInterstitialFragment::class.java.simpleName) != null }

        // Communities switched off remotely: once the configuration is reloaded, the next screen shown drops the item.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["communitiesEnabled"] = false
        runBlocking { appSingletons.appConfigLoader.load() }
        main.leaveApp()
        main.returnToApp()
        await("the communities item gone") { main.tab(NavOption.Communities) == null }
        assertTrue(main.tab(NavOption.Swiper) != null)
    }

    @Test
    fun aScreenForwardedThroughTheMainScreen_opensOnce() {
        val main = startMainSignedIn(backend)
        val forwarded = Intent(main, PhotoActivity::class.java)
        val again = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(main, NavOption.Swiper, forwarded)).setup().get()
        val started = generateSequence { shadowOf(again).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.filterEquals(forwarded) })
    }

    @Test
    fun withoutLocationPermission_theSwiperAsksForIt() {
        val main = startMainSignedIn(backend, locationPermission = false)
        // The swiper needs the location: instead of the main screen closing, a prompt offers the settings (or sign-out).
        await("the location prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(main.isFinishing)
        // Its settings button (the id TwoButtonsBinding binds as locationSettingsButton).
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_0x7f0a03eb)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Granted in the settings, the member comes back: the swiper shows with no prompt.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val prompts = ShadowDialog.getShownDialogs().size
        main.leaveApp()
        main.returnToApp()
        await("the swiper again") { main.currentTab() is SwiperFragment && main.currentTab()!!.isResumed }
        assertEquals(prompts, ShadowDialog.getShownDialogs().size)
        assertFalse(main.isFinishing)
    }

    /** A member whose selfie check came back failed hears it on coming back to the app, and may try again. */
    @Test
    fun aFailedSelfieCheck_showsItsDialogOnComingBack() {
        val flag = FeatureFlags.SelfieVerification.value
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["selfieVerificationEnabled"] = true
        try {
            val main = startMainSignedIn(backend) { it.data["certifications"] = listOf(mapOf("type" to 8, "status" to "FAILED")) }
            appSingletons.userPreferenceStore.isWaitingOnSelfieVerificationResponse = true
            appSingletons.userPreferenceStore.waitingOnSelfieVerificationResponseTimestamp = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L
            main.leaveApp()
            main.returnToApp()
            await("the failed check's dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.try_again)?.run { isShown && hasOnClickListeners() } == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.try_again)!!.performClick()
            await("the capture") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == CaptureSelfieVerificationActivity::class.java.name } }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            FeatureFlags.SelfieVerification.value = flag
            FeatureFlags.SelfieVerificationEnabled.value = flag
        }
    }

    @Test
    fun aRefusedTokenRefresh_landsOnSignIn() {
        val main = startMainSignedIn(backend)
        // The backend ends the member's sessions: the next request's refresh is refused.
        backend.accounts.revokeAll(appSingletons.sessionManager.state.value.userId)
        main.openTab(NavOption.Connections, ConnectionsFragment::class.java)
        await("sign-in opened") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == SignInActivity::class.java.name } }
        assertTrue(main.isFinishing)
        assertFalse(appSingletons.sessionManager.isLoggedIn())
    }

    @Test
    fun signedOutStartOpensSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await("the launcher to open the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
        val scene = SignInActivity::class.java.getDeclaredField("sceneBinding").apply { isAccessible = true }
        await("the sign-in buttons") { (scene.get(signIn) as SignInBinding?)?.smsSigninButton?.isShown == true }
        assertTrue(splash.isFinishing)
    }
}
