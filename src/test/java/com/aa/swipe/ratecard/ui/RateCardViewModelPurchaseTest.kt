/*
 * Drives the rate card view model directly on a PremiumHostActivity, against an in-process
 * backend. setUp starts the backend, points the network config's base URL property at it, makes
 * sure WorkManager exists, then signs a newly created member in through the app's singletons.
 * tearDown stops the backend and clears the property. openRateCard builds the host activity, gets
 * the view model from it, dispatches Start and blocks until the plans load. Each test then
 * dispatches selection and continue actions and checks the view model's state against what the
 * backend recorded.
 */
package com.aa.swipe.ratecard.ui

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.network.config.NetworkConfig
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import auth.AuthToken
import backend.Backend
import backend.PremiumEndpoints
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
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

/**
 * Rate card view model, as the rate card screen drives it: the card opened from an upsell
 * loads its plans from the backend; buying the picked plan goes to Play Billing, which reaches no
 * store, so the purchase ends unpaid, the error shows and the member stays ungated. Without location
 * permission the purchase does not start and the permission is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class RateCardViewModelPurchaseTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // Points the app's network config at the in-process backend's url; tearDown clears the
        // property again.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        try {
            // WorkManager.initialize throws IllegalStateException when WorkManager is already set
            // up in this process, and the catch absorbs it so setUp still completes on later runs.
            WorkManager.initialize(application, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // Already started for this process.
        }
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        userId = backend.accounts.create("+15550005555").apply { registered = true }.userId
        // Waits for the provider's first valid user id before replacing it with the new member's,
        // then hands over the token the backend issued, so later calls are made as that member.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between tries so both posted
     * main-thread work and background replies can progress; after 20 s it throws an AssertionError
     * that names what it was waiting for.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openRateCard(): Pair<PremiumHostActivity, RateCardViewModel> {
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[RateCardViewModel::class.java]
        // Opens as a tier-one card from the see-who-liked-you like CTA, with an empty string and 0
        // as the last two arguments.
        viewModel.dispatch(
            RateCardAction.Start(RateCardType.TierOneType, SourceEvent.LIKE_CTA.value, SourceOrigin.SEE_WHO_LIKED_YOU.value, "", 0),
        )
        waitUntil("the plans") { viewModel.state.value.isContentAvailable }
        return activity to viewModel
    }

    @Test
    fun pickedPlanEndsUnpaidAndTheAppStaysUngated() {
        // Grants both location permissions and turns location on, so continue is not held back by
        // the location check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        val (activity, viewModel) = openRateCard()
        assertTrue(viewModel.state.value.packages.size > 1)

        // Index 1 exists because the assert above required more than one package.
        viewModel.dispatch(RateCardAction.RateCardSelected(1))
        viewModel.dispatch(RateCardAction.ContinuePressed(activity))
        // Either dialog flag ends the wait; the test accepts both error outcomes of the unpaid
        // purchase.
        waitUntil("the purchase's end") { viewModel.state.value.showLoadFailedDialog || viewModel.state.value.showUnsupportedErrorDialog }

        // An empty subscription level on the backend and none in the member manager show nothing
        // was granted, and the host activity stays open.
        val member = backend.areas.filterIsInstance<PremiumEndpoints>().first().member(userId)
        assertEquals("", member.subscriptionLevel)
        assertFalse(app.memberManager.hasSubscriptionLevel())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutLocationPermissionThePurchaseWaitsForIt() {
        // No permission is granted in this test, so continue should ask for it instead of
        // purchasing.
        val (activity, viewModel) = openRateCard()

        viewModel.dispatch(RateCardAction.ContinuePressed(activity))
        waitUntil("the permission request") { shadowOf(activity).lastRequestedPermission != null }

        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        assertFalse(viewModel.state.value.showLoadFailedDialog)
        // An empty purchaseFailures list shows no purchase reached the backend.
        assertTrue(backend.areas.filterIsInstance<PremiumEndpoints>().first().purchaseFailures.isEmpty())
    }
}
