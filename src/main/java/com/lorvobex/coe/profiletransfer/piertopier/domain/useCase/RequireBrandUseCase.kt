/*
 * Stores one brand as the only allowed transfer target; AllowAnyBrandUseCase lifts that rule
 * through the same repository.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository

/** Transfers may only go to the given brand. */
class RequireBrandUseCase(private val requiredTransferBrandRepository: RequiredTransferBrandRepository) {
    operator fun invoke(brand: Brand) = requiredTransferBrandRepository.setRequireBrand(brand)
}
