package com.lorvobex.coe.profiletransfer.piertopier

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.PierToPierEndpoints
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerImplementation
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Job I1 through the engine the app enables and the transfer modal it shows: the decision makes a modal available,
 * the modal opens its web app, and what the page calls starts the transfer, refuses a wrong transfer code, confirms
 * the transfer; the modal's state reflects each step, and it is offered only once.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class TransferModalTest {
    private lateinit var backend: Backend
    private lateinit var token: String
    private val determined = CountDownLatch(1)
    private val engine get() = EngineFactory.current()

    private fun factors(birthDate: String) = GeneralFactors(
        birthDate, listOf("music"), GeneralPreferences(null, null, null, null, null, listOf("F"), null, IntRange(25, 35), null, 50, null),
        emptyList(), null, listOf("en"), "Me", "Me", null, null, null, "M", null, 180f, false, ImpreciseLocation.create(52.5, 13.4),
        null, null, null, null, null, null, null, "Me", listOf("M"), null, null, null, null, null, null, null, null, true,
    )

    private fun enable(birthDate: String) = engine.enable(object : Config {
        override val baseUrl = backend.url + "/"
        override val brand = Brand.YUZU
        override val locale: Locale = Locale.US
        override suspend fun onEvent(event: Event) = Unit
        override suspend fun onModalAvailabilityDetermined() = determined.countDown()
        override suspend fun onProvideAccessToken() = ProvideTokenResponse.Success(token)
        override suspend fun onProvideGeneralDecisionFactors() = ProvideGeneralFactorsResponse.Success(factors(birthDate))
        override suspend fun onProvideSensitiveDecisionFactors() = ProvideSensitiveFactorsResponse.Fail
    }, RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        backend = Backend().start()
        val me = backend.accounts.create(null).apply { registered = true; data["email"] = "me@mail.test" }
        token = backend.accounts.issue(me.userId)
    }

    @After
    fun tearDown() {
        engine.disable()
        backend.stop()
    }

    private fun json(text: String?) = backend.parse(text!!) as Map<*, *>

    /** The page polls an async call until it completes. */
    private fun poll(complete: () -> String): Map<*, *> {
        var last: Map<*, *>? = null
        repeat(500) { last = json(complete()); last.takeIf { it!!["status"] == "Completed" }?.let { return it }; Thread.sleep(20) }
        throw AssertionError("never completed: $last")
    }

    private fun gaps(transferId: Any?, vararg answered: String) =
        """{"transferId":"$transferId","profileGaps":[${answered.joinToString(",") { """{"name":"$it","values":["http://localhost/p.jpg"]}""" }}],"preferenceGaps":[]}"""

    @Test
    fun decideStartAndConfirm_throughTheModal_aWrongCodeIsRefused() {
        enable("1990-01-01")
        assertTrue(determined.await(10, TimeUnit.SECONDS))
        val available = engine.transferModalAvailable() as TransferModalAvailability.Available

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dismissed = false
        val dialog = (engine.transferDialogFragmentFor(activity, available.modal) { dismissed = true } as Engine.TransferModalResponse.Success).modal
        dialog.show(activity.supportFragmentManager, "transfer")
        shadowOf(Looper.getMainLooper()).idle()
        val webView = dialog.requireView() as WebView
        assertTrue(shadowOf(webView).lastLoadedUrl.run { startsWith("file://") && endsWith("/index.html") })
        // Shown once: the decision is no longer offered.
        assertEquals(TransferModalAvailability.Unavailable, engine.transferModalAvailable())
        val page = shadowOf(webView).getJavascriptInterface(TransferModalCampaignControllerImplementation.JS_NAME) as TransferModalCampaignController

        assertEquals("yuzu", json(page.fetchCommonState())["brandName"])
        assertNull(json(page.fetchTransferState())["transferId"])
        val start = page.beginStartTransferAsync()
        val started = poll { page.tryCompleteStartTransferAsync(start) }
        assertEquals("Success", started["payloadType"])
        assertEquals(listOf("photos"), (started["payload"] as Map<*, *>)["gap_profile"])
        val transferId = json(page.fetchTransferState())["transferId"].toString()
        assertEquals((started["payload"] as Map<*, *>)["transfer_id"], transferId)

        val transfers = backend.areas.filterIsInstance<PierToPierEndpoints>().single().transfers
        val wrong = page.beginConfirmTransferAsync(gaps(UUID.randomUUID(), "photos"))
        assertEquals("Fail", poll { page.tryCompleteConfirmTransferAsync(wrong) }["payloadType"])
        assertEquals("started", transfers[transferId]!!["state"])
        val confirm = page.beginConfirmTransferAsync(gaps(transferId, "photos"))
        assertEquals("Transferred", poll { page.tryCompleteConfirmTransferAsync(confirm) }["payloadType"])
        assertEquals("completed", transfers[transferId]!!["state"])

        page.closeModal()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }

    @Test
    fun withoutABirthDateNoModalIsOffered() {
        enable("")
        assertTrue(determined.await(10, TimeUnit.SECONDS))
        assertEquals(TransferModalAvailability.Unavailable, engine.transferModalAvailable())
    }
}
