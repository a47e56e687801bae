/*
 * Holds the dependencies shared by the modal controllers and builds a new controller for each
 * displayable. Each create call returns a fresh instance, so state such as the started transfer id
 * belongs to one modal and is not shared between modals. The WorkManager, use cases, translators
 * and event publisher are shared by every controller this factory creates, so work ids from one
 * modal are looked up in the same WorkManager as those of another.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.TransferDisplayable
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.CommonStateTranslator
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleDisplayedModalUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkManager

/** A controller for each modal shown, over the engine's shared use cases. */
class TransferModalCampaignControllerFactory(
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
) {
    /**
     * Arguments are passed by position in the constructor's order, and each parameter has a
     * distinct type, so a misordered argument fails to compile. The return type is the public
     * interface because a public function cannot expose the internal implementation class.
     */
    fun create(modal: TransferDisplayable, onClose: () -> Unit): TransferModalCampaignController =
        TransferModalCampaignControllerImplementation(
            modal, onClose, workManager, startTransferWorkTranslator, confirmTransferWorkTranslator, fetchTokenWorkTranslator,
            fetchCommonPresentationStateUseCase, commonStateTranslator, transferStateTranslator, fetchAccessTokenUseCase,
            startTransferUseCase, handleDisplayedModalUseCase, confirmTransferUseCase, campaignToDomainGapCaptureTranslator,
            intentFactory, eventPublisher,
        )
}
