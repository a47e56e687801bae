package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import com.lorvobex.coe.profiletransfer.piertopier.Event
import com.lorvobex.coe.profiletransfer.piertopier.GeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.TransferModalState
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslatorImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferRepositoryImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.StartTransferWebServiceImplementation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebPhoto
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebProfile
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCaseImplementation
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkManager
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the transfer modal's web app calls (as the JavaScript interface [JS_NAME]): the common and transfer state as
 * JSON, and the token / start / confirm calls as async work the page polls with tryComplete...Async(id).
 */
internal class TransferModalCampaignControllerImplementation(
    private val state: TransferModalState,
    private val profile: GeneralFactors,
    brandConfigurationContainer: BrandConfigurationContainer,
    accessTokenRepository: AccessTokenRepository,
    bodyEncryptionModeFactory: BodyEncryptionModeFactory,
    private val scope: CoroutineScope,
    private val onEvent: suspend (Event) -> Unit,
    private val onDisplayed: () -> Unit,
    private val onClose: () -> Unit,
    private val intentFactory: IntentFactory = IntentFactoryImplementation(),
) : TransferModalCampaignController {
    private val work = WorkManager(scope)
    private val moshi = MoshiFactory.createMoshi()
    private val fetchCommonPresentationState = FetchCommonPresentationStateUseCaseImplementation(brandConfigurationContainer)
    private val fetchToken = FetchAccessTokenUseCaseImplementation(accessTokenRepository)
    private val startTransfer = StartTransferUseCaseImplementation(
        StartTransferRepositoryImplementation(brandConfigurationContainer, StartTransferWebServiceImplementation(), bodyEncryptionModeFactory),
        accessTokenRepository,
    )
    private val confirmTransfer = ConfirmTransferUseCaseImplementation(
        ConfirmTransferRepositoryImplementation(
            brandConfigurationContainer, ConfirmTransferWebServiceImplementation(), DomainToWebConfirmTransferRequestTranslatorImplementation(),
            bodyEncryptionModeFactory,
        ),
        accessTokenRepository,
    )

    @JavascriptInterface
    override fun fetchCommonState(): String = CommonStateTranslatorImplementation().toJson(fetchCommonPresentationState())

    @JavascriptInterface
    override fun fetchTransferState(): String = moshi.adapter(Map::class.java).toJson(
        mapOf(
            "transferId" to runCatching { state.transferId.toString() }.getOrNull(),
            "decisionId" to state.decisionId.toString(),
            "variantId" to state.variantId,
            "targetBrandDescription" to state.targetBrandDescription,
            "campaignDescription" to state.campaignDescription,
        ),
    )

    @JavascriptInterface
    override fun beginFetchTokenAsync(): String = work.begin { fetchToken() }.toString()

    @JavascriptInterface
    override fun beginStartTransferAsync(): String = work.begin {
        startTransfer(state.decisionId, profile.toWebProfile(), PresentationSource.Interstitial).also {
            if (it is StartTransferUseCase.Response.Success) state.transferId = it.inProgress.transferId
        }
    }.toString()

    /** An answer that is no gap capture is refused like a failed confirmation. */
    @JavascriptInterface
    override fun beginConfirmTransferAsync(gap: String): String {
        val capture = CampaignToDomainGapCaptureTranslatorImplementation().translate(gap)
        return work.begin {
            if (capture is CampaignToDomainGapCaptureTranslator.Response.Success) confirmTransfer(capture.capture)
            else ConfirmTransferUseCase.Response.Fail
        }.toString()
    }

    @JavascriptInterface
    override fun tryCompleteFetchTokenAsync(asyncId: String): String? =
        find(asyncId)?.let { FetchTokenWorkTranslatorImplementation().translateToJson(it) }

    @JavascriptInterface
    override fun tryCompleteStartTransferAsync(asyncId: String): String =
        StartTransferWorkTranslatorImplementation().translateToJson(find(asyncId) ?: unknown(asyncId))

    @JavascriptInterface
    override fun tryCompleteConfirmTransferAsync(asyncId: String): String =
        ConfirmTransferWorkTranslatorImplementation().translateToJson(find(asyncId) ?: unknown(asyncId))

    /** The page's events ({"name": ..., "properties": {...}}) go to the host app. */
    @JavascriptInterface
    override fun sendEvent(eventDetails: String) {
        val details = runCatching { moshi.adapter(Map::class.java).fromJson(eventDetails) }.getOrNull() ?: return
        val name = details["name"]?.toString() ?: return
        val properties = (details["properties"] as? Map<*, *>).orEmpty().entries.associate { it.key.toString() to it.value.toString() }
        scope.launch { onEvent(Event(name, properties)) }
    }

    @JavascriptInterface
    override fun closeModal() = onClose()

    override fun markDisplayed() = onDisplayed()

    /** Pages of the web app load in the modal; any other link opens outside it. */
    override fun handleUrlLoadingForRequest(request: WebResourceRequest?, webViewContext: Context?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "file") return false
        val intent = intentFactory.createActionViewIntentWithUri(uri) ?: return false
        webViewContext?.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    private fun find(asyncId: String) = runCatching { UUID.fromString(asyncId) }.getOrNull()?.let { work.find(it) }

    private fun unknown(asyncId: String) = com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState(
        runCatching { UUID.fromString(asyncId) }.getOrDefault(UUID(0, 0)),
        com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState.Status.Completed,
        null,
    )

    private fun GeneralFactors.toWebProfile() = WebProfile(
        dob = birthDate,
        photos = photos.map { WebPhoto(it.caption, it.url, null) },
        firstName = firstName,
        lastName = lastName,
        bio = bio,
        aboutMe = aboutMe,
        interests = interests.orEmpty(),
    )

    companion object {
        const val JS_NAME = "PierToPierTransferModal"
    }
}
