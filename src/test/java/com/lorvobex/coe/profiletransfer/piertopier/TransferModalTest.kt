/*
 * Tests the pier-to-pier engine directly in a plain Application, against the local backend. setUp
 * creates an account and token, tells the engine that the user changed, and enables it with a
 * Config object. That object's callbacks let the tests wait for availability decisions and make
 * the general-factors call fail on demand. Most tests wait for the first decision, open the
 * transfer dialog, find its web view and call the page's JavaScript interface, polling async calls
 * until they complete. tearDown disables the engine before stopping the backend.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.PierToPierEndpoints
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestAuditor
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppManifestReader
import com.lorvobex.coe.profiletransfer.piertopier.data.device.LocalWebAppRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainerImplementation
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIoImplementation
import java.io.File
import java.net.URI
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The rules of the engine the container fills and of the modal's page, without the app: a modal is offered once and
 * not at all once its web app is gone; the page refuses a confirmation that leaves a gap unanswered, and a second one.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class TransferModalTest {
    private lateinit var backend: Backend
    private lateinit var token: String
    /**
     * Released by the first availability decision. Tests await it before asking the engine for a
     * modal.
     */
    private val determined = CountDownLatch(1)
    /**
     * Gains one permit for every decision, so a test can wait for decisions after the first.
     */
    private val determinations = Semaphore(0)
    private lateinit var config: Config
    /** While set, the host app fails to give the general factors. */
    @Volatile private var factorsFail = false
    /**
     * Released the first time the factors callback is made to fail.
     */
    private val factorsFailed = CountDownLatch(1)
    /**
     * Read through EngineFactory.current() on every access.
     */
    private val engine get() = EngineFactory.current()

    /**
     * Fixed profile factors returned to the engine whenever factorsFail is off.
     */
    private val factors = GeneralFactors(
        "1990-01-01", listOf("music"), GeneralPreferences(null, null, null, null, null, listOf("F"), null, IntRange(25, 35), null, 50, null),
        emptyList(), null, listOf("en"), "Me", "Me", null, null, null, "M", null, 180f, false, ImpreciseLocation.create(52.5, 13.4),
        null, null, null, null, null, null, null, "Me", listOf("M"), null, null, null, null, null, null, null, null, true,
    )
    private val sensitive = SensitiveFactors(
        null, null, null, null, PreciseLocation(52.51, 13.41), null, null, null, null,
        SensitivePreferences(null, null, null, null, null, null, null),
    )

    @Before
    fun setUp() {
        backend = Backend().start()
        // Created without a phone number, with an email, and the token issued for it is what the
        // config hands the engine.
        val me = backend.accounts.create(null).apply { registered = true; data["email"] = "me@mail.test" }
        token = backend.accounts.issue(me.userId)
        // Each test is another member to the engine, which outlives a test.
        engine.signalUserChange()
        // baseUrl carries a trailing slash, events are ignored, and each availability decision
        // both counts down the latch and releases a permit.
        config = object : Config {
            override val baseUrl = backend.url + "/"
            override val brand = Brand.YUZU
            override val locale: Locale = Locale.US
            override suspend fun onEvent(event: Event) = Unit
            override suspend fun onModalAvailabilityDetermined() { determined.countDown(); determinations.release() }
            override suspend fun onProvideAccessToken() = ProvideTokenResponse.Success(token)
            override suspend fun onProvideGeneralDecisionFactors(): ProvideGeneralFactorsResponse {
                // While factorsFail is set, the call releases factorsFailed and then throws
                // IllegalStateException through error().
                if (factorsFail) { factorsFailed.countDown(); error("the profile is not loaded") }
                return ProvideGeneralFactorsResponse.Success(factors)
            }
            override suspend fun onProvideSensitiveDecisionFactors() = ProvideSensitiveFactorsResponse.Success(sensitive)
        }
        // Enabled only after the config exists. The first decision then arrives asynchronously.
        engine.enable(config, RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The engine outlives the test, so it is disabled before the backend goes away.
        engine.disable()
        backend.stop()
    }

    private fun json(text: String?) = backend.parse(text!!) as Map<*, *>

    /** The page polls an async call it began until it completes. */
    private fun poll(asyncId: String, tryComplete: (String) -> String): Map<*, *> {
        var last: Map<*, *>? = null
        // Up to 500 tries 20 ms apart. The first Completed response returns from poll directly out
        // of repeat, and otherwise the last response is reported.
        repeat(500) { last = json(tryComplete(asyncId)); last.takeIf { it!!["status"] == "Completed" }?.let { return it }; Thread.sleep(20) }
        throw AssertionError("never completed: $last")
    }

    /**
     * Each name in answered becomes one answered profile gap. With none given, for example
     * gaps(id), profileGaps is an empty array.
     */
    private fun gaps(transferId: Any?, vararg answered: String) =
        """{"transferId":"$transferId","profileGaps":[${answered.joinToString(",") { """{"name":"$it","values":["http://localhost/p.jpg"]}""" }}],"preferenceGaps":[]}"""

    private fun webViewIn(view: View?): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theModalIsOfferedOnce_itsPageRefusesAnUnansweredGapAndASecondConfirmation_withoutItsWebAppNothingIsShown() {
        // Up to 20 s for the first availability decision.
        assertTrue(determined.await(20, TimeUnit.SECONDS))
        val available = engine.transferModalAvailable() as TransferModalAvailability.Available
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dismissed = false
        // The cast requires a Success. The callback records that the dialog reported its
        // dismissal.
        val dialog = (engine.transferDialogFragmentFor(activity, available.modal) { dismissed = true } as Engine.TransferModalResponse.Success).modal
        dialog.show(activity.supportFragmentManager, "transfer")
        var webView: WebView? = null
        // Up to 100 rounds, each advancing the main looper by 20 ms, until the dialog's view holds
        // a web view.
        repeat(100) { if (webView == null) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); webView = webViewIn(dialog.view) } }
        // Once the dialog has been made, the same modal is no longer offered.
        assertEquals(TransferModalAvailability.Unavailable, engine.transferModalAvailable())
        val page = shadowOf(webView!!).getJavascriptInterface(TransferModalCampaignControllerImplementation.JS_NAME) as TransferModalCampaignController

        // Starting a transfer reports photos as the one unanswered profile gap.
        val started = poll(page.beginStartTransferAsync(), page::tryCompleteStartTransferAsync)
        assertEquals(listOf("photos"), (started["payload"] as Map<*, *>)["gap_profile"])
        val transferId = json(page.fetchTransferState())["transferId"].toString()
        val transfers = backend.areas.filterIsInstance<PierToPierEndpoints>().single().transfers
        // A confirmation that answers no gap fails and leaves the transfer started. Answering
        // photos then transfers it, and a second identical confirmation is refused as already
        // transferred.
        assertEquals("Fail", poll(page.beginConfirmTransferAsync(gaps(transferId)), page::tryCompleteConfirmTransferAsync)["payloadType"])
        assertEquals("started", transfers[transferId]!!["state"])
        assertEquals("Transferred", poll(page.beginConfirmTransferAsync(gaps(transferId, "photos")), page::tryCompleteConfirmTransferAsync)["payloadType"])
        assertEquals("AlreadyTransferred", poll(page.beginConfirmTransferAsync(gaps(transferId, "photos")), page::tryCompleteConfirmTransferAsync)["payloadType"])
        page.closeModal()
        // The close is handled on the main looper, so the dismissal callback has run only after it
        // drains.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)

        // Its web app removed, the state is no longer shown.
        File(URI(shadowOf(webView).lastLoadedUrl)).parentFile!!.deleteRecursively()
        assertEquals(Engine.TransferModalResponse.Fail, engine.transferDialogFragmentFor(activity, available.modal) {})
    }

    @Test
    fun aDecisionThatFailedOnTheHostsFactorsDoesNotStopTheNextOne() {
        assertTrue(determined.await(20, TimeUnit.SECONDS))
        // Drops permits left from earlier decisions, so the tryAcquire calls below count only new
        // ones.
        determinations.drainPermits()
        factorsFail = true
        // With factors failing, the engine treats the member as new and is enabled again, which
        // starts a decision that fails.
        engine.signalUserChange()
        engine.enable(config, RuntimeEnvironment.getApplication())
        assertTrue(factorsFailed.await(20, TimeUnit.SECONDS))
        // Waits half a second with factors still failing before restoring them.
        Thread.sleep(500)
        factorsFail = false

        // The host has the factors again: the engine is enabled anew, and decides.
        val decided = (1..3).any {
            engine.enable(config, RuntimeEnvironment.getApplication())
            determinations.tryAcquire(10, TimeUnit.SECONDS)
        }
        assertTrue(decided)
    }

    @Test
    fun aStartThatFailsOnTheHostsFactorsCompletes() {
        assertTrue(determined.await(20, TimeUnit.SECONDS))
        val available = engine.transferModalAvailable() as TransferModalAvailability.Available
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = (engine.transferDialogFragmentFor(activity, available.modal) {} as Engine.TransferModalResponse.Success).modal
        dialog.show(activity.supportFragmentManager, "transfer")
        var webView: WebView? = null
        repeat(100) { if (webView == null) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); webView = webViewIn(dialog.view) } }
        val page = shadowOf(webView!!).getJavascriptInterface(TransferModalCampaignControllerImplementation.JS_NAME) as TransferModalCampaignController

        // Factors fail only after the page is up. The start call must still reach Completed rather
        // than poll forever.
        factorsFail = true
        assertEquals("Completed", poll(page.beginStartTransferAsync(), page::tryCompleteStartTransferAsync)["status"])
    }

    @Test
    fun clearingUnusedWebAppsKeepsTheOfferedModalsWebApp() {
        assertTrue(determined.await(20, TimeUnit.SECONDS))
        val available = engine.transferModalAvailable() as TransferModalAvailability.Available
        // The directory IO needs the Android context, so the container is given the application
        // first.
        val context = AndroidContextContainerImplementation().apply { saveAndroidContext(RuntimeEnvironment.getApplication()) }
        runBlocking {
            // The repository is built from the same on-device parts and clears web apps it counts
            // as unused.
            LocalWebAppRepositoryImplementation(AndroidDirectoryIoImplementation(context), LocalWebAppManifestAuditor(LocalWebAppManifestReader()), PathUtil())
                .clearUnusedWebApps()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog can still be made, so the offered modal's web app survived the clearing.
        assertTrue(engine.transferDialogFragmentFor(activity, available.modal) {} is Engine.TransferModalResponse.Success)
    }
}
