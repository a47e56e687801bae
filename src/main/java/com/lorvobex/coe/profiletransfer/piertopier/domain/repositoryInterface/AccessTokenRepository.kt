package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken

interface AccessTokenRepository {
    suspend fun fetchToken(): Response

    sealed interface Response {
        data class Token(val token: DomainAccessToken) : Response
        object Fail : Response
    }
}
