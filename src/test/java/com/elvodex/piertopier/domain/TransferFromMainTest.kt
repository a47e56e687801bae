package com.elvodex.piertopier.domain

import android.webkit.WebView
import backend.Backend
import backend.ConfigEndpoints
import backend.PierToPierEndpoints
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog.TransferModalDialogFragment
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
 * Job I1 from the app's start: a signed-in member who allowed partner offers starts the app; MainActivity enables the
 * cross-sell, the app's PierToPierManager feeds the engine the member's token and factors, the engine decides, and
 * the swiper tab shows the transfer modal; its page starts the transfer, has a wrong transfer code refused and
 * confirms it, the modal's transfer state following each step, and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class TransferFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        com.aa.swipe.appSingletons.pierToPier.disable()
        mainTestTearDown(backend)
    }

    private fun json(text: String?) = backend.parse(text!!) as Map<*, *>

    /** The page polls an async call until it completes. */
    private fun poll(complete: () -> String): Map<*, *> {
        var last: Map<*, *>? = null
        repeat(500) { last = json(complete()); last.takeIf { it!!["status"] == "Completed" }?.let { return it }; Thread.sleep(20) }
        throw AssertionError("never completed: $last")
    }

    private fun gaps(transferId: Any?) =
        """{"transferId":"$transferId","profileGaps":[{"name":"photos","values":["http://localhost/p.jpg"]}],"preferenceGaps":[]}"""

    @Test
    fun theSwiperOffersTheTransferModal_itStartsAndConfirmsATransfer_aWrongCodeIsRefused() {
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features.apply {
            put("docker:Enabled", true)
            put("docker:SwipeInterval", 1)
        }
        lateinit var userId: String
        val main = startMainSignedIn(backend, "+15550007777") {
            userId = it.userId
            it.data["firstName"] = "Sam"
            it.data["birthday"] = "1990-01-01"
            it.data["consentChoices"] = mapOf("cross_sell" to true)
        }
        assertTrue(main.currentTab() is SwiperFragment)
        fun modal() = main.supportFragmentManager.fragments.filterIsInstance<TransferModalDialogFragment>().firstOrNull()
        await("the swiper to show the transfer modal") { modal()?.view is WebView }
        val page = shadowOf(modal()!!.requireView() as WebView)
            .getJavascriptInterface(TransferModalCampaignControllerImplementation.JS_NAME) as TransferModalCampaignController
        assertNull(json(page.fetchTransferState())["transferId"])

        val start = page.beginStartTransferAsync()
        assertEquals("Success", poll { page.tryCompleteStartTransferAsync(start) }["payloadType"])
        val transferId = json(page.fetchTransferState())["transferId"].toString()
        val transfers = backend.areas.filterIsInstance<PierToPierEndpoints>().single().transfers
        assertEquals(userId, transfers[transferId]!!["userId"])

        val wrong = page.beginConfirmTransferAsync(gaps(UUID.randomUUID()))
        assertEquals("Fail", poll { page.tryCompleteConfirmTransferAsync(wrong) }["payloadType"])
        assertEquals("started", transfers[transferId]!!["state"])
        val confirm = page.beginConfirmTransferAsync(gaps(transferId))
        assertEquals("Transferred", poll { page.tryCompleteConfirmTransferAsync(confirm) }["payloadType"])
        assertEquals("completed", transfers[transferId]!!["state"])

        page.closeModal()
        await("the modal closed") { modal() == null }
    }
}
