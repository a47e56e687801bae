/*
 * Holds an optional brand requirement in memory: setRequireBrand records one brand, allowAny
 * clears it, and fetchRequireBrand returns Required with that brand, or AllowAnyBrand when none is
 * set.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RequiredTransferBrandRepository

class RequiredTransferBrandRepositoryImplementation : RequiredTransferBrandRepository {

    /**
     * Null means no requirement, so AllowAnyBrand is reported until a brand is set.
     */
    private var requiredBrand: Brand? = null

    override fun fetchRequireBrand(): RequiredTransferBrandRepository.Response {
        return requiredBrand?.let {
            RequiredTransferBrandRepository.Response.Required(it)
        } ?: RequiredTransferBrandRepository.Response.AllowAnyBrand
    }

    override fun setRequireBrand(brand: Brand) {
        requiredBrand = brand
    }

    override fun allowAny() {
        requiredBrand = null
    }
}
