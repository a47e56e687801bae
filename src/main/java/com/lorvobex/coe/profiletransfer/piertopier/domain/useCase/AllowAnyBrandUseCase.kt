package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository

/** Any brand may be the transfer's target again. */
class AllowAnyBrandUseCase(private val requiredTransferBrandRepository: RequiredTransferBrandRepository) {
    operator fun invoke() = requiredTransferBrandRepository.allowAny()
}
