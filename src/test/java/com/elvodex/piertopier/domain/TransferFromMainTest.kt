/*
 * An end-to-end test from a signed-in app start against the local backend. setUp enables the
 * docker features on the backend's config endpoint and gives the device a location before any test
 * starts the app. tearDown disables the pier-to-pier engine before the shared teardown. member
 * starts the main activity for an account with a name, a birthday and cross-sell consent. The
 * first test waits for the transfer modal, checks the decision and the unpacked page, and drives
 * the page's JavaScript interface through a transfer. The second test checks that an ineligible
 * member is offered nothing.
 */
package com.elvodex.piertopier.domain

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.Backend
import backend.ConfigEndpoints
import backend.PierToPierEndpoints
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.lorvobex.coe.profiletransfer.piertopier.EngineFactory
import com.lorvobex.coe.profiletransfer.piertopier.TransferModalAvailability
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragment
import java.io.File
import java.net.URI
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start: a signed-in member who allowed partner offers starts the app; MainActivity enables the
 * cross-sell, the engine the container fills decides on the member's profile, fetches and unpacks the decision's web
 * app, and the swiper tab shows it in the transfer modal; its page starts the transfer, has a wrong transfer code
 * refused and confirms it, and closes. A member the service refuses is offered no modal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class TransferFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        // single() fails unless exactly one config area exists. The features are set before
        // startMainSignedIn runs, so the app sees them at start.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features.apply {
            put("docker:Enabled", true)
            put("docker:SwipeInterval", 1)
        }
        giveDeviceALocation()
    }

    @After
    fun tearDown() {
        // The engine hangs off the app singletons, so it is disabled here before mainTestTearDown
        // stops the backend.
        com.aa.swipe.appSingletons.pierToPier.disable()
        mainTestTearDown(backend)
    }

    /**
     * Read fresh on each use. single() fails unless the backend has exactly one pier-to-pier area.
     */
    private val service get() = backend.areas.filterIsInstance<PierToPierEndpoints>().single()

    /**
     * A null response fails at once with a NullPointerException, and a non-object reply fails the
     * cast.
     */
    private fun json(text: String?) = backend.parse(text!!) as Map<*, *>

    /** The page polls an async call it began until it completes. */
    private fun poll(asyncId: String, tryComplete: (String) -> String): Map<*, *> {
        var last: Map<*, *>? = null
        // Up to 500 tries 20 ms apart, about 10 s in all. The first Completed response returns
        // from poll directly out of repeat. Otherwise the last response is put in the error.
        repeat(500) { last = json(tryComplete(asyncId)); last.takeIf { it!!["status"] == "Completed" }?.let { return it }; Thread.sleep(20) }
        throw AssertionError("never completed: $last")
    }

    /**
     * A confirmation body that answers only the photos gap, for the given transfer id.
     */
    private fun gaps(transferId: Any?) =
        """{"transferId":"$transferId","profileGaps":[{"name":"photos","values":["http://localhost/p.jpg"]}],"preferenceGaps":[]}"""

    /**
     * Depth-first search that returns the first WebView in child order, or null.
     */
    private fun webViewIn(view: View?): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The callback gets the account's user id before the profile data is set. In the tests, the
     * 1990 birthday leads to a modal and the 2015 one to an ineligible decision.
     */
    private fun member(birthday: String, account: (String) -> Unit = {}) = startMainSignedIn(backend, "+15550007777") {
        account(it.userId)
        it.data["firstName"] = "Sam"
        it.data["birthday"] = birthday
        it.data["consentChoices"] = mapOf("cross_sell" to true)
    }

    @Test
    fun theSwiperShowsTheTransferModalForTheMembersProfile_itStartsAndConfirmsATransfer_aWrongCodeIsRefused() {
        lateinit var userId: String
        val main = member("1990-01-01") { userId = it }
        assertTrue(main.currentTab() is SwiperFragment)
        // Both helpers query again on each call, because the modal and its view can appear or go
        // away between calls.
        fun modal() = main.supportFragmentManager.fragments.filterIsInstance<TransferModalDialogFragment>().firstOrNull()
        fun webView() = webViewIn(modal()?.view)
        // The page is shown, and placed and sized by the modal (a web view under Robolectric keeps no frame of its own).
        await("the swiper to show the transfer modal") { webView()?.run { isShown && (parent as View).width > 0 && (parent as View).height > 0 } == true }

        // The decision was made on the member's profile, and its web app unpacked on the device is what the modal shows.
        val (decisionId, decision) = service.decisions.entries.single { it.value["userId"] == userId }
        val factors = decision["factors"] as Map<*, *>
        assertEquals("1990-01-01", factors["birthday"])
        assertEquals("Sam", factors["first_name"])
        // The web view's last loaded URL is a file URI into the unpacked web app, whose index.html
        // must carry the decision's id.
        val page = File(URI(shadowOf(webView()!!).lastLoadedUrl))
        assertEquals("index.html", page.name)
        assertTrue(page.readText().contains(decisionId))
        await("the service to know the modal was shown") { decision["displayed"] == "interstitial" }

        // The page's controller is the JavaScript interface the modal registered on the web view
        // under JS_NAME.
        val controller = shadowOf(webView()!!).getJavascriptInterface(TransferModalCampaignControllerImplementation.JS_NAME) as TransferModalCampaignController
        // Before the start call there is no transfer id in the page's state.
        assertNull(json(controller.fetchTransferState())["transferId"])
        assertEquals("Success", poll(controller.beginStartTransferAsync(), controller::tryCompleteStartTransferAsync)["payloadType"])
        val transferId = json(controller.fetchTransferState())["transferId"].toString()
        // The started transfer is recorded on the backend for this member and this decision.
        assertEquals(userId, service.transfers[transferId]!!["userId"])
        assertEquals(decisionId, service.transfers[transferId]!!["decisionId"])

        // A confirmation for an unknown random transfer id fails and leaves the real transfer in
        // the started state.
        assertEquals("Fail", poll(controller.beginConfirmTransferAsync(gaps(UUID.randomUUID())), controller::tryCompleteConfirmTransferAsync)["payloadType"])
        assertEquals("started", service.transfers[transferId]!!["state"])
        assertEquals("Transferred", poll(controller.beginConfirmTransferAsync(gaps(transferId)), controller::tryCompleteConfirmTransferAsync)["payloadType"])
        assertEquals("completed", service.transfers[transferId]!!["state"])

        controller.closeModal()
        await("the modal closed") { modal() == null }
    }

    @Test
    fun aMemberTheServiceRefusesIsOfferedNoModal() {
        lateinit var userId: String
        val main = member("2015-01-01") { userId = it }
        // The backend's decision is awaited first, because the app acts on it only after it is
        // made.
        await("the service's decision") { service.decisions.values.any { it["userId"] == userId } }
        assertEquals("ineligible", service.decisions.values.single { it["userId"] == userId }["decision"])
        // The await condition is only a clock check, so this gives the app two seconds to act on
        // the refusal before the checks run.
        val settled = System.currentTimeMillis() + 2_000
        await("the app to take the decision") { System.currentTimeMillis() > settled }
        // The engine reports no modal, and no transfer dialog was added to the activity.
        assertEquals(TransferModalAvailability.Unavailable, EngineFactory.current().transferModalAvailable())
        assertTrue(main.supportFragmentManager.fragments.none { it is TransferModalDialogFragment })
    }
}
