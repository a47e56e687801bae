/*
 * Declares the token fetch contract, which yields either a DomainAccessToken or Fail.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken

interface FetchAccessTokenUseCase {
    suspend operator fun invoke(): Response

    sealed interface Response {
        data class Token(val token: DomainAccessToken) : Response
        object Fail : Response
    }
}
