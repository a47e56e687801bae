/*
 * Reads the current user context on every call, fetches that context's token, and rewraps the
 * repository's Token or Fail as this use case's response.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository

internal class FetchAccessTokenUseCaseImplementation(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val accessTokenRepository: AccessTokenRepository,
) : FetchAccessTokenUseCase {
    /**
     * The when is exhaustive, so a new repository response type must be mapped here.
     */
    override suspend fun invoke(): FetchAccessTokenUseCase.Response =
        when (val result = accessTokenRepository.fetchToken(currentUserContextRepository.getContext())) {
            is AccessTokenRepository.Response.Token -> FetchAccessTokenUseCase.Response.Token(result.token)
            is AccessTokenRepository.Response.Fail -> FetchAccessTokenUseCase.Response.Fail
        }
}
