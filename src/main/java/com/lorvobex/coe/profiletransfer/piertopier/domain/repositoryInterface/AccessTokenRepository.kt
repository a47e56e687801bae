package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext

/** The host app's access token of the user a context belongs to; a token is never reused for another context. */
interface AccessTokenRepository {
    suspend fun fetchToken(context: DomainUserContext): Response

    sealed interface Response {
        data class Token(val token: DomainAccessToken) : Response
        object Fail : Response
    }
}
