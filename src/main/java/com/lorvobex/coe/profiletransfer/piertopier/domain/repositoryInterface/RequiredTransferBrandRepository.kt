package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.Brand

/** The brand a transfer must go to, if the host requires one. */
interface RequiredTransferBrandRepository {
    fun fetchRequireBrand(): Response

    fun setRequireBrand(brand: Brand)

    fun allowAny()

    sealed interface Response {
        data class Required(val brand: Brand) : Response
        object AllowAnyBrand : Response
    }
}
