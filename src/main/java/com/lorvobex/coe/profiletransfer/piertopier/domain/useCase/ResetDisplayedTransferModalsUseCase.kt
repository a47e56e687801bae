package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository

/** The modals shown so far may be offered again. */
class ResetDisplayedTransferModalsUseCase(private val displayedTransferModalsRepository: DisplayedTransferModalsRepository) {
    operator fun invoke() = displayedTransferModalsRepository.clear()
}
