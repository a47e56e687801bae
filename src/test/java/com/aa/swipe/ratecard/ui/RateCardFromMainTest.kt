package com.aa.swipe.ratecard.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.aa.swipe.R
import org.robolectric.shadows.ShadowDialog
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.premium.ratecard.RateCardType
import backend.Backend
import backend.PremiumEndpoints
import backend.SwipeEndpoints
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.location.LocationCheck
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.openTab
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swly.SeeWhoLikedYouFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap

/**
 * From the app's start: MainActivity's who-liked-you tab -> a tap on a blurred like opens the elite rate
 * card (RateCardActivity, its Compose screen with the backend's plans); the member taps a plan and continue -- first
 * without location permission (the purchase waits and asks for it), then with it: Play Billing is unavailable, so the
 * card's message shows and its OK closes the card; the backend provisioned nothing and the likes stay blurred.
 * The card's views are Compose nodes, found and tapped through its semantics (the frames run as the main looper's
 * clock moves on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class RateCardFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** The card's nodes as a user sees them (a clickable node holds its children's texts). */
    private fun Activity.nodes(): List<SemanticsNode> = window.nodes()
    private fun Dialog.nodes(): List<SemanticsNode> = window!!.nodes()
    private fun Window.nodes(): List<SemanticsNode> = composeRoot(decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun Activity.tap(text: String) = tap(nodes(), text)
    private fun Dialog.tap(text: String) = tap(nodes(), text)
    private fun tap(nodes: List<SemanticsNode>, text: String) {
        val node = nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { it.contains(text) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun upsellFromTheLikesTab_pickedPlanEndsUnpaid_likesStayGated() {
        val liker = backend.accounts.create("+15550008901").apply { registered = true; data["firstName"] = "Ann" }.userId
        lateinit var me: String
        val main = startMainSignedIn(backend, "+15550008900", account = {
            me = it.userId
            backend.areas.filterIsInstance<SwipeEndpoints>().single().decisions.getOrPut(liker) { ConcurrentHashMap() }[me] = "like"
        })
        // The member has since turned the app's location permission off in the phone's settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val likes = main.openTab(NavOption.SWLY, SeeWhoLikedYouFragment::class.java)
        await("the like to be listed") { likes.swlyAdapter.userCount() == 1 && likes.binding.usersList.findViewHolderForAdapterPosition(1) != null }
        likes.binding.usersList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await("the upsell to open") { shadowOf(main).peekNextStartedActivity() != null }
        val upsell = shadowOf(main).nextStartedActivity
        assertEquals(RateCardActivity::class.java.name, upsell.component?.className)
        assertEquals(RateCardType.TierTwoType.name, upsell.getStringExtra(RateCardActivity.rateCardTypeParameter))

        val card = Robolectric.buildActivity(RateCardActivity::class.java, upsell).setup().get()
        await("the plans") { card.nodes().any { n -> n.texts().any { it.contains("$68.99") } } }
        card.tap("$68.99")
        val viewModel = ViewModelProvider(card)[RateCardViewModel::class.java]
        await("the plan to be picked") { viewModel.state.value.selectionPackageIndex == 1 }
        val cta = "Get Elite"

        // Continue without location permission: the purchase does not start, the permission is asked for.
        card.tap(cta)
        await("the permission request") { shadowOf(card).lastRequestedPermission != null }
        assertEquals(LocationCheck.REQUEST_LOCATION_PERMISSION, shadowOf(card).lastRequestedPermission.requestCode)
        assertNull(ShadowDialog.getLatestDialog())

        // Granted (the answer reaches the activity), then continue again: Play Billing is unavailable, the purchase ends
        // unpaid with the card's message, and its OK closes the card.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        card.onRequestPermissionsResult(LocationCheck.REQUEST_LOCATION_PERMISSION,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        Thread.sleep(600) // the continue button lets one tap through each 500 ms
        card.tap(cta)
        await("the purchase's message") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().nodes().isNotEmpty() }
        val message = ShadowDialog.getLatestDialog()
        assertTrue(message.nodes().any { n -> n.texts().any { it.contains(card.getString(R.string.plus_points_product_name)) } })
        message.tap(card.getString(R.string.ok).uppercase())
        await("the card to close") { card.isFinishing }
        assertFalse(message.isShowing)

        // Nothing was bought: the backend provisioned nothing and the likes stay blurred.
        val member = backend.areas.filterIsInstance<PremiumEndpoints>().single().member(me)
        assertEquals("", member.subscriptionLevel)
        assertTrue(member.provisioned.isEmpty())
        assertFalse(appSingletons.memberManager.hasSubscriptionLevel())
        assertNull(likes.swlyAdapter.users.single().userId)
        assertEquals("", (likes.binding.usersList.findViewHolderForAdapterPosition(1) as memberlist.MemberViewHolder).name.text.toString())
    }
}
