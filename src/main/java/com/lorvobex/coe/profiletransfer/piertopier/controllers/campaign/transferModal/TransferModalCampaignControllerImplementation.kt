/*
 * Bridge between one displayed modal's web app and the engine. Each begin...Async call hands a use
 * case to the shared WorkManager and returns the work id as text. The page passes that id to the
 * matching tryComplete...Async, which looks the work up and renders its state as JSON through a
 * translator. A successful start stores the transfer id for later fetchTransferState calls, and
 * events go to the publisher tagged with this modal's decision.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import com.lorvobex.coe.profiletransfer.piertopier.TransferDisplayable
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleDisplayedModalUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkManager
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory
import java.util.UUID

/**
 * What the transfer modal's web app calls (as the JavaScript interface [JS_NAME]): the common and transfer state as
 * JSON, and the token / start / confirm calls as async work the page polls with tryComplete...Async(id).
 */
internal class TransferModalCampaignControllerImplementation(
    private val modal: TransferDisplayable,
    private val onClose: () -> Unit,
    private val workManager: WorkManager,
    private val startTransferWorkTranslator: StartTransferWorkTranslator,
    private val confirmTransferWorkTranslator: ConfirmTransferWorkTranslator,
    private val fetchTokenWorkTranslator: FetchTokenWorkTranslator,
    private val fetchCommonPresentationStateUseCase: FetchCommonPresentationStateUseCase,
    private val commonStateTranslator: CommonStateTranslator,
    private val transferStateTranslator: TransferStateTranslator,
    private val fetchAccessTokenUseCase: FetchAccessTokenUseCase,
    private val startTransferUseCase: StartTransferUseCase,
    private val handleDisplayedModalUseCase: HandleDisplayedModalUseCase,
    private val confirmTransferUseCase: ConfirmTransferUseCase,
    private val campaignToDomainGapCaptureTranslator: CampaignToDomainGapCaptureTranslator,
    private val intentFactory: IntentFactory,
    private val eventPublisher: TransferModalCampaignEventPublisher,
) : TransferModalCampaignController {
    /** The transfer this modal started, once it has. */
    @Volatile private var transferId: UUID? = null

    /**
     * Runs the use case on each call; nothing is cached.
     */
    @JavascriptInterface
    override fun fetchCommonState(): String = commonStateTranslator.toJson(fetchCommonPresentationStateUseCase())

    /**
     * The transfer id stays null until a start has succeeded on this controller.
     */
    @JavascriptInterface
    override fun fetchTransferState(): String = transferStateTranslator.toJson(modal.decision, transferId)

    @JavascriptInterface
    override fun beginFetchTokenAsync(): String = workManager.begin { fetchAccessTokenUseCase() }.toString()

    /**
     * Returns at once with the work id; a failed start is still the work's result and leaves
     * transferId unchanged.
     */
    @JavascriptInterface
    override fun beginStartTransferAsync(): String = workManager.begin {
        startTransferUseCase(modal.decision).also {
            if (it is StartTransferUseCase.Response.Success) {
                // The write happens inside the work, while the page reads the field through
                // fetchTransferState, possibly on another thread; @Volatile makes the write
                // visible there.
                transferId = it.inProgress.transferId
                eventPublisher.publish("transfer_started", modal.decision, mapOf("transfer_id" to it.inProgress.transferId.toString()))
            }
        }
    }.toString()

    /** An answer that is no gap capture is refused like a failed confirmation. */
    @JavascriptInterface
    override fun beginConfirmTransferAsync(gap: String): String {
        // Parsed on the caller's thread before the work begins; a failed parse still yields a work
        // id, so the page polls as usual.
        val capture = campaignToDomainGapCaptureTranslator.translate(gap)
        return workManager.begin {
            if (capture !is CampaignToDomainGapCaptureTranslator.Response.Success) return@begin ConfirmTransferUseCase.Response.Fail
            confirmTransferUseCase(capture.capture).also {
                if (it is ConfirmTransferUseCase.Response.Transferred) {
                    // The event's transfer_id comes from the parsed capture, not from the stored
                    // transferId.
                    eventPublisher.publish("transfer_confirmed", modal.decision, mapOf("transfer_id" to capture.capture.transferId.toString()))
                }
            }
        }.toString()
    }

    /**
     * Gives null for a malformed or unknown id, whereas the start and confirm variants render such
     * ids through unknown.
     */
    @JavascriptInterface
    override fun tryCompleteFetchTokenAsync(asyncId: String): String? =
        find(asyncId)?.let { fetchTokenWorkTranslator.translateToJson(it) }

    @JavascriptInterface
    override fun tryCompleteStartTransferAsync(asyncId: String): String =
        startTransferWorkTranslator.translateToJson(find(asyncId) ?: unknown(asyncId))

    @JavascriptInterface
    override fun tryCompleteConfirmTransferAsync(asyncId: String): String =
        confirmTransferWorkTranslator.translateToJson(find(asyncId) ?: unknown(asyncId))

    /** The page's events ({"name": ..., "properties": {...}}) are published as modal events, which the host app gets. */
    @JavascriptInterface
    override fun sendEvent(eventDetails: String) {
        // A parser exception, including one for a top level that is not a JSON object, becomes
        // null through runCatching, and the event is dropped.
        val details = runCatching { MoshiFactory.createMoshi().adapter(Map::class.java).fromJson(eventDetails) }.getOrNull() ?: return
        val name = details["name"]?.toString() ?: return
        val properties = (details["properties"] as? Map<*, *>).orEmpty().entries.associate { it.key.toString() to it.value.toString() }
        // Example: {"name":"tap","properties":{"button":"ok"}} publishes modal_event with
        // {button=ok, event_name=tap}. A properties value that is not an object counts as empty,
        // and event_name, added last, replaces a property of that name.
        eventPublisher.publish("modal_event", modal.decision, properties + ("event_name" to name))
    }

    @JavascriptInterface
    override fun closeModal() {
        // The event is published before onClose runs.
        eventPublisher.publish("modal_closed", modal.decision)
        onClose()
    }

    override fun markDisplayed() {
        handleDisplayedModalUseCase(modal.decision)
        eventPublisher.publish("modal_displayed", modal.decision)
    }

    /** Pages of the web app load in the modal; any other link opens outside it. */
    override fun handleUrlLoadingForRequest(request: WebResourceRequest?, webViewContext: Context?): Boolean {
        val uri = request?.url ?: return false
        // file: links stay in the modal; links with any other scheme are offered to an activity.
        if (uri.scheme == "file") return false
        // Returns false when no intent can be built, which leaves the link to the caller; true
        // below means the link was handed off.
        val intent = intentFactory.createActionViewIntentWithUri(uri) ?: return false
        webViewContext?.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    /**
     * A malformed id makes UUID.fromString throw, runCatching turns that into null, and the
     * WorkManager is not asked.
     */
    private fun find(asyncId: String) = runCatching { UUID.fromString(asyncId) }.getOrNull()?.let { workManager.find(it) }

    /** An id this modal never started reads as completed with nothing. */
    private fun unknown(asyncId: String) =
        WorkState(runCatching { UUID.fromString(asyncId) }.getOrDefault(UUID(0, 0)), WorkState.Status.Completed, null)

    companion object {
        const val JS_NAME = "PierToPierTransferModal"
    }
}
