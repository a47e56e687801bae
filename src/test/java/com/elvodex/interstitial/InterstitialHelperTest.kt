/*
 * Robolectric tests of InterstitialHelper.resolveInterstitial against a local Backend with one
 * signed-in account. setUp starts the backend, points the network config at it, waits for a valid
 * user id, then registers an account, sets it as the user and gives the token manager a token for
 * it; tearDown stops the backend and clears the property. pass runs one evaluation on a fresh
 * activity's fragment manager and returns the chosen result, or null. Each test turns one
 * interstitial on through preferences, remote configuration or account data, then checks which
 * pass offers it.
 */
package com.elvodex.interstitial

import androidx.fragment.app.FragmentActivity
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieInterstitialViewModel
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment2
import com.aa.swipe.swipe.modal.view.ExistingUserEducationalModalFragment
import features.FeatureFlags
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main screen's interstitial host: InterstitialHelper picks at most one interstitial a pass, by
 * priority, only over the main tab, and does not offer the one just shown in the next pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class InterstitialHelperTest {
    private lateinit var backend: Backend
    private lateinit var account: Accounts.Account

    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        // Waits for the provider's first valid id before the id is replaced with the new
        // account's.
        runBlocking { singletons.userIdProvider.currentUserId.first { it.isValid } }
        account = backend.accounts.create("+15550003333").apply { registered = true }
        singletons.userIdProvider.setUserId(account.userId)
        runBlocking { singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId))) }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * The current-tab predicate is true only for tab, so passing a tab other than MainOption
     * simulates the user being elsewhere. A new activity per pass gives each evaluation an empty
     * fragment manager.
     */
    private fun pass(type: EvaluationType, tab: NavOption = NavOption.MainOption): InterstitialResult? = with(singletons) {
        val fragmentManager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val tracking = EventTrackingManager(eventTrackingManager)
        runBlocking {
            interstitialHelper.resolveInterstitial(
                type, fragmentManager,
                StreaksToastsViewModel(userPreferenceStore, streaksRepository, tracking),
                SelfieInterstitialViewModel(profileRepository, tracking, application.resources, appConfiguration, userPreferenceStore),
                { it == tab }, { true }, null,
            )
        }
    }

    @Test
    fun socialEducationShowsOnceOverTheMainTab() {
        val prefs = singletons.userPreferenceStore
        prefs.shouldDisplaySocialEducationInterstitial = true
        // With Profile as the current tab nothing may be shown, and the preference stays set for
        // the next pass.
        assertNull(pass(EvaluationType.OnLaunch, tab = NavOption.Profile))

        // The cast fails the test if the pass returns null or anything other than a fragment to
        // show.
        val shown = pass(EvaluationType.OnLaunch) as InterstitialResult.ShowFragment
        assertTrue(shown.fragment is ExistingUserEducationalModalFragment)
        assertEquals(InterstitialType.Social, shown.type())
        // Showing the modal consumes it: the display flag is cleared and the shown flag is set, so
        // the following Successive pass offers nothing.
        assertFalse(prefs.shouldDisplaySocialEducationInterstitial)
        assertTrue(prefs.isSocialDisplayed)
        assertNull(pass(EvaluationType.Successive))
    }

    @Test
    fun peakTimeOffersABoostUnlessItWasJustShown() {
        // A window from 00:00 to 23:59 local time puts nearly every run inside peak time.
        singletons.appConfiguration.update(
            mapOf("peakTime:Enabled" to true, "peakTime:StartsLocalTimeZone" to "00:00", "peakTime:EndsLocalTimeZone" to "23:59"),
        )
        val offer = pass(EvaluationType.OnLaunch) as InterstitialResult.ShowFragment
        assertTrue(offer.fragment is BoostSelectionBottomSheet)
        assertEquals(InterstitialType.HappyHour, offer.type())

        // Reporting the dismissal makes the helper skip this offer in exactly one following pass:
        // the first Successive pass is null and the second offers again.
        runBlocking { singletons.interstitialHelper.onViewDismissed(offer) }
        assertNull(pass(EvaluationType.Successive))
        assertTrue(pass(EvaluationType.Successive) is InterstitialResult.ShowFragment)
    }

    @Test
    fun streaksInterstitialShowsOnceTheStatusLoadsAfterAFailedFetch() {
        // FeatureFlags outlives the test, so the old value is kept and restored in the finally
        // block.
        val flag = FeatureFlags.Streaks.value
        try {
            FeatureFlags.Streaks.value = true
            singletons.appConfiguration.update(mapOf("streaks:Enabled" to true))
            account.data["streakDays"] = setOf("not a day") // the status endpoint answers 500
            // While the status fetch fails, no streaks interstitial is chosen.
            assertNull(pass(EvaluationType.OnLaunch))

            // With the bad data gone, the status loads, and the next pass shows the streaks modal,
            // so the earlier failure was not kept as a final answer.
            account.data.remove("streakDays")
            val shown = pass(EvaluationType.OnLaunch) as InterstitialResult.ShowFragment
            assertTrue(shown.fragment is StreaksInterstitialFragment2)
            assertEquals(InterstitialType.StreaksV2, shown.type())
        } finally {
            FeatureFlags.Streaks.value = flag
        }
    }
}
