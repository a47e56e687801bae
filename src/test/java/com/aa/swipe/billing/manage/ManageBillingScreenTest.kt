/*
 * Tests manage billing through ManageBillingActivity on the full YuzuApplication. Its singletons
 * come from the application's generated Hilt component, not from a NetworkRig. Setup points the
 * app's base URL system property at the backend and signs in a fresh registered member. The test
 * then provisions a confirmed purchase and opens the activity for AffinityPremium. It checks the
 * loaded subscription and that the view model's back action finishes the activity with RESULT_OK.
 */
package com.aa.swipe.billing.manage

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.PremiumEndpoints
import com.aa.swipe.billing.manage.model.ManageBillingAction
import com.aa.swipe.billing.manage.model.ManageBillingState
import com.aa.swipe.billing.manage.ui.ManageBillingActivity
import com.aa.swipe.billing.manage.vm.ManageBillingViewModel
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.network.domains.billing.model.BillingPeriodUnit
import com.aa.swipe.waitFor
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.ProductType
import subscriptions.SubscriptionType

/**
 * Through its screen: manage billing opens with the member's subscription from the backend
 * (its period in months) and the toolbar's back closes it with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class ManageBillingScreenTest {
    private lateinit var backend: Backend
    /**
     * Read once per test instance from the application Robolectric creates, so these are the same
     * singletons the activity gets injected.
     */
    private val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // The base URL must be set before the first request goes out; tearDown clears it so later
        // tests are not pointed at a stopped backend.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val userId = backend.accounts.create("+15550007171").apply { registered = true }.userId
        // Waits for the provider's first valid user id, so the test member set next comes after
        // it.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun opensWithTheSubscriptionAndBackClosesIt() {
        // Only a test may say the store confirmed a purchase; the backend then provisions it.
        backend.areas.filterIsInstance<PremiumEndpoints>().first().confirmStorePurchase("token-7")
        val purchase = Purchase(
            """{"orderId":"GPA.7","productId":"premium_3m","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-7","autoRenewing":true}""",
            "signature",
        )
        assertTrue(runBlocking { app.billingRepository.provisionPurchase(purchase, 1003, "ref-7", ProductType.RenewableSubscription) }.isSuccessful)

        val intent = ManageBillingActivity.createIntent(RuntimeEnvironment.getApplication(), SubscriptionType.AffinityPremium)
        val controller = Robolectric.buildActivity(ManageBillingActivity::class.java, intent).setup()
        val activity = controller.get()
        // ViewModelProvider on the activity returns the instance held in the activity's
        // ViewModelStore, the one the screen itself uses.
        val viewModel = ViewModelProvider(activity)[ManageBillingViewModel::class.java]
        waitFor("the subscription") { viewModel.state.value is ManageBillingState.Loaded }
        val loaded = viewModel.state.value as ManageBillingState.Loaded
        assertEquals(SubscriptionType.AffinityPremium, loaded.type)
        // The premium_3m subscription is reported with a monthly billing period unit.
        assertEquals(BillingPeriodUnit.Month, loaded.subscription!!.billingPeriodUnit)

        viewModel.dispatch(ManageBillingAction.ToolbarBackPressed)
        // The back command finishes the activity; the wait lets that work run before the result
        // code is read.
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
