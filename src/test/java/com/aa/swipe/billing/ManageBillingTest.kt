/*
 * Tests ManageBillingViewModel against a backend holding a registered, signed-in member. In the
 * first case a purchase is confirmed on the backend and provisioned through the BillingRepository.
 * The view model then loads that subscription, and the test walks through cancel, confirm and
 * close. Each step is checked both in the state and in the backend's stored subscription. In the
 * second case there is no subscription type, so cancel does nothing and back emits only ClosePage.
 * awaitState is the shared wait: it runs queued main-looper work between checks of the state.
 */
package com.aa.swipe.billing

import android.os.Looper
import auth.AuthToken
import backend.Backend
import backend.PremiumEndpoints
import com.aa.swipe.billing.manage.model.ManageBillingAction
import com.aa.swipe.billing.manage.model.ManageBillingCommand
import com.aa.swipe.billing.manage.model.ManageBillingState
import com.aa.swipe.billing.manage.vm.ManageBillingViewModel
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.NetworkRig
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.ProductType
import subscriptions.SubscriptionType

/**
 * Manage billing shows the member's subscription from the backend and cancels its auto
 * renewal after the user confirms; with no renewing subscription the cancel button stays off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ManageBillingTest {
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        // The account is marked registered and its user id and issued token are handed to the rig,
        // so requests from the repository are authenticated as this member.
        userId = backend.accounts.create("+15550004444").apply { registered = true }.userId
        rig.userIdProvider.setUserId(userId)
        rig.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    private fun repository(): BillingRepository = rig.app.billingRepository

    private fun awaitState(viewModel: ManageBillingViewModel, test: (ManageBillingState) -> Boolean): ManageBillingState {
        // Polls for up to 10 seconds, idling the main looper on each round so posted view-model
        // work runs, then sleeping 20 ms; on timeout the AssertionError shows the last state.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (test(viewModel.state.value)) return viewModel.state.value
            Thread.sleep(20)
        }
        throw AssertionError("state not reached: ${viewModel.state.value}")
    }

    @Test
    fun subscriptionIsShownAndItsRenewalCancelled() {
        // The store confirmed this purchase (only a test may say so), so the backend provisions it.
        backend.areas.filterIsInstance<PremiumEndpoints>().first().confirmStorePurchase("token-2")
        // The billing library's Purchase parses this JSON; token-2 matches the token confirmed
        // just above, which is what lets provisioning succeed.
        val purchase = Purchase(
            """{"orderId":"GPA.2","productId":"premium_3m","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-2","autoRenewing":true}""",
            "signature",
        )
        assertTrue(runBlocking { repository().provisionPurchase(purchase, 1003, "ref-2", ProductType.RenewableSubscription) }.isSuccessful)

        val viewModel = ManageBillingViewModel(rig.app.billingRepository)
        // Giving the subscription type is what starts the view model's load.
        viewModel.setSubscriptionType(SubscriptionType.AffinityPremium)
        val loaded = awaitState(viewModel) { it is ManageBillingState.Loaded }
        assertTrue(loaded.cancelCtaEnabled)
        assertEquals(SubscriptionType.AffinityPremium, loaded.type)
        // The price shown comes from the backend's record of the provisioned premium_3m product.
        assertEquals("44.99", loaded.subscription!!.price)

        viewModel.dispatch(ManageBillingAction.CancelSubscriptionCTAPressed)
        awaitState(viewModel) { it.showConfirmDialog }
        viewModel.dispatch(ManageBillingAction.CancelSubscriptionConfirmed)
        // The result is null until the backend answers the cancel, so a non-null value marks the
        // end of the request.
        val cancelled = awaitState(viewModel) { it.cancelSubscriptionDialogResult != null }
        assertEquals(true, cancelled.cancelSubscriptionDialogResult)
        assertFalse(cancelled.cancelCtaEnabled)
        assertFalse(cancelled.showConfirmDialog)
        val stored = runBlocking { repository().fetchSubscriptions() }.data!!.items.single()
        assertEquals(false, stored.autoRenewing)
        // After cancelling, the stored subscription no longer renews, and its renewal time equals
        // its expiry.
        assertEquals(stored.renewsAt, stored.expiresAt)

        viewModel.dispatch(ManageBillingAction.CancelResultDialogClosed)
        // Closing the result dialog resets the result to null.
        assertNull(awaitState(viewModel) { it.cancelSubscriptionDialogResult == null }.cancelSubscriptionDialogResult)
    }

    @Test
    fun withoutSubscriptionCancelStaysOffAndBackCloses() {
        val viewModel = ManageBillingViewModel(rig.app.billingRepository)
        val commands = mutableListOf<MviCommand>()
        // MainScope runs on the main looper, which awaitState idles, so the collector receives
        // commands during those waits.
        val scope = MainScope()
        viewModel.commands.onEach { commands += it }.launchIn(scope)

        viewModel.setSubscriptionType(null)
        val loaded = awaitState(viewModel) { it is ManageBillingState.Loaded }
        assertFalse(loaded.cancelCtaEnabled)
        assertNull(loaded.subscription)

        // With no renewing subscription this press must not open the confirm dialog, as asserted
        // after back is handled.
        viewModel.dispatch(ManageBillingAction.CancelSubscriptionCTAPressed)
        viewModel.dispatch(ManageBillingAction.ToolbarBackPressed)
        awaitState(viewModel) { commands.isNotEmpty() }
        assertFalse(viewModel.state.value.showConfirmDialog)
        // Only ClosePage was emitted, so the ignored cancel press produced no command either.
        assertEquals(listOf<MviCommand>(ManageBillingCommand.ClosePage), commands)
        scope.cancel()
    }
}
