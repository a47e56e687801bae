package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository

internal class FetchAccessTokenUseCaseImplementation(
    private val accessTokenRepository: AccessTokenRepository,
) : FetchAccessTokenUseCase {
    override suspend fun invoke(): FetchAccessTokenUseCase.Response =
        when (val result = accessTokenRepository.fetchToken()) {
            is AccessTokenRepository.Response.Token -> FetchAccessTokenUseCase.Response.Token(result.token)
            is AccessTokenRepository.Response.Fail -> FetchAccessTokenUseCase.Response.Fail
        }
}
