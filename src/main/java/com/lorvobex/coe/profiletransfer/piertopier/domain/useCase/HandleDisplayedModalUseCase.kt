/*
 * Records a shown decision on the device at once, then reports it from the background scope using
 * a token for the context that held at call time.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.MarkDecisionDisplayedRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import kotlinx.coroutines.launch

/** A decision's modal was shown: it is not offered again, and the transfer service is told where it was shown. */
class HandleDisplayedModalUseCase(
    private val accessTokenRepository: AccessTokenRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val markDecisionDisplayedRepository: MarkDecisionDisplayedRepository,
    private val backgroundScope: BackgroundCoroutineScope,
    private val displayedTransferModalsRepository: DisplayedTransferModalsRepository,
    private val presentationSourceRepository: PresentationSourceRepository,
) {
    operator fun invoke(decision: DomainTransferDecision) {
        // The id is added before any network work, so FetchCurrentTransferModalUseCase stops
        // returning this modal straight away, even if the report later fails.
        displayedTransferModalsRepository.add(decision.decisionId)
        // The context and source are captured here, so a user change or a new source before the
        // coroutine runs does not alter what is reported.
        val context = currentUserContextRepository.getContext()
        val source = presentationSourceRepository.get()
        // invoke is not suspending and returns as soon as the job is launched.
        backgroundScope.launch {
            // Without a token the launch just ends and nothing is reported, but the id stays in
            // the displayed set.
            val token = accessTokenRepository.fetchToken(context) as? AccessTokenRepository.Response.Token ?: return@launch
            markDecisionDisplayedRepository.markDisplayed(token.token, decision.decisionId, source)
        }
    }
}
