package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors

/** The user's sensitive decision factors, asked of the host app. */
interface SensitiveFactorsRepository {
    suspend fun fetch(): Response

    sealed interface Response {
        data class Success(val factors: DomainSensitiveFactors) : Response
        object Fail : Response
    }
}
