package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors

/** The user's general decision factors, asked of the host app. */
interface GeneralFactorsRepository {
    suspend fun fetch(): Response

    sealed interface Response {
        data class Success(val factors: DomainGeneralFactors) : Response
        object Fail : Response
    }
}
