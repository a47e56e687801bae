/*
 * Looks up the modal for the current user context and hides it once its decision id is in the
 * displayed set, which HandleDisplayedModalUseCase fills and ResetDisplayedTransferModalsUseCase
 * clears.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository

/** The modal decided for the current user context, unless it has been shown already. */
class FetchCurrentTransferModalUseCase(
    private val currentTransferModalRepository: CurrentTransferModalRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val displayedTransferModalsRepository: DisplayedTransferModalsRepository,
) {
    /**
     * Null means either that the context has no modal or that its modal was already shown; callers
     * cannot tell which.
     */
    operator fun invoke(): DomainTransferModal? =
        currentTransferModalRepository.getFor(currentUserContextRepository.getContext())
            ?.takeUnless { displayedTransferModalsRepository.contains(it.decision.decisionId) }
}
