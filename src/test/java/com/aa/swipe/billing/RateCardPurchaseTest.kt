/*
 * Tests the premium rate card and what happens around a purchase, using a NetworkRig with a
 * registered, signed-in member. The rate card service fetches a card from the backend. The app's
 * billing client launches the purchase flow for one of its plans from a real activity. Its
 * purchase updates are then awaited for a final result, which under Robolectric is a failure.
 * Other cases check the following: an unknown card type gives a 404, a reported purchase failure
 * is recorded without an upgrade, and provisioning is refused with 402 until the backend has been
 * told the store confirmed the purchase.
 */
package com.aa.swipe.billing

import android.app.Activity
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import auth.AuthToken
import backend.Backend
import backend.PremiumEndpoints
import com.aa.swipe.network.NetworkRig
import com.aa.swipe.network.domains.ratecard.dto.RateCardRequestDto
import com.aa.swipe.network.domains.ratecard.service.RateCardService
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import com.android.billingclient.api.Purchase
import products.ProductType
import purchases.PurchaseResult
import purchases.PurchaseType
import ratecard.RateCardCategoryDto
import ratecard.RateCardTypeDto

/**
 * A rate card opened from an upsell comes from the backend, a plan is picked and bought
 * through Play Billing; with no store reachable the purchase ends unpaid and nothing is provisioned.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateCardPurchaseTest {
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig
    private lateinit var userId: String
    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        userId = backend.accounts.create("+15550002222").apply { registered = true }.userId
        rig.userIdProvider.setUserId(userId)
        rig.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    /**
     * Looks up the backend's premium endpoints, where member records, recorded purchase failures
     * and store confirmations are kept.
     */
    private fun premium() = backend.areas.filterIsInstance<PremiumEndpoints>().first()

    private fun rateCards(): RateCardService = rig.service()

    private fun billingRepository() = rig.app.billingRepository

    @Test
    fun pickedPlanEndsUnpaidAndAppStaysUngated() = runBlocking {
        val response = rateCards().getDeepSearchRateCard(
            RateCardRequestDto(
                rateCardType = RateCardTypeDto.Premium,
                isoCurrencyCode = "USD",
                sourceEvent = SourceEvent.LIKE_CTA.value,
                sourceOrigin = SourceOrigin.SEE_WHO_LIKED_YOU.value,
            ),
        )
        assertTrue(response.message, response.isSuccessful)
        val card = response.data!!
        assertEquals(RateCardTypeDto.Premium, card.type)
        assertEquals(RateCardCategoryDto.Subscription, card.category)
        // The second package; !! and the index fail the test if the card has fewer than two
        // packages.
        val plan = card.packages!![1]

        // launchPurchaseFlow needs an Activity, so an empty one is built and brought up.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val billing = rig.app.billingClient
        billing.launchPurchaseFlow(activity, PurchaseType.SUBSCRIPTION, plan.vendorProductId!!, card.key, card.refId, null)
        val result = withTimeout(20_000) {
            // Nulls and PurchasePending are skipped, so the first final outcome is taken; the
            // timeout fails the test if none arrives.
            billing.purchaseUpdates().filterNotNull().first { it != PurchaseResult.PurchasePending }
        }

        assertTrue("purchase should fail without a store, was $result", result is PurchaseResult.Failure)
        val member = premium().member(userId)
        // Nothing was provisioned: the backend's member has no subscription level or
        // InterestReceived feature, and the repository lists no subscriptions.
        assertEquals("", member.subscriptionLevel)
        assertFalse(member.features.contains("InterestReceived"))
        assertTrue(billingRepository().fetchSubscriptions().data!!.items.isEmpty())
    }

    @Test
    fun unknownRateCardTypeIsAnError() = runBlocking {
        // The backend serves no Gold rate card, so the call fails with 404.
        val response = rateCards().getDeepSearchRateCard(RateCardRequestDto(rateCardType = RateCardTypeDto.Gold))
        assertFalse(response.isSuccessful)
        assertEquals(404, response.code)
    }

    @Test
    fun unverifiedPurchaseIsNotProvisioned() = runBlocking {
        val response = billingRepository().reportPurchaseFailure("premium_1m", "Billing unavailable", "BILLING_UNAVAILABLE")
        assertTrue(response.isSuccessful)
        // The backend records the reported failure under the "ProductId" key, and the member is
        // not upgraded.
        assertEquals("premium_1m", premium().purchaseFailures.single()["ProductId"])
        assertEquals("", premium().member(userId).subscriptionLevel)
    }

    @Test
    fun provisioningNeedsAPurchaseTheStoreConfirmed() = runBlocking {
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.aa.swipe","productId":"premium_1m","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "signature",
        )

        // token-1 is not yet confirmed on the backend, so provisioning is refused with 402 and the
        // member keeps no level.
        val refused = billingRepository().provisionPurchase(purchase, 1003, "ref-1", ProductType.RenewableSubscription)
        assertFalse(refused.isSuccessful)
        assertEquals(402, refused.code)
        assertEquals("", premium().member(userId).subscriptionLevel)

        premium().confirmStorePurchase("token-1")
        // The same purchase succeeds once confirmed, and the member gains the Premium level and
        // the InterestReceived feature.
        val provisioned = billingRepository().provisionPurchase(purchase, 1003, "ref-1", ProductType.RenewableSubscription)
        assertTrue(provisioned.message, provisioned.isSuccessful)
        assertTrue(provisioned.data!!.addedFeatures!!.isNotEmpty())
        assertEquals("Premium", premium().member(userId).subscriptionLevel)
        assertTrue(premium().member(userId).features.contains("InterestReceived"))
    }
}
