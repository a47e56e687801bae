package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository

/** Asks the host app for the token through the callback it registered; no callback or a failed answer gives Fail. */
internal class AccessTokenRepositoryImplementation(
    private val callbackContainer: AccessTokenCallbackContainer,
) : AccessTokenRepository {
    override suspend fun fetchToken(): AccessTokenRepository.Response {
        val callback = callbackContainer.getCallback() as? AccessTokenCallbackContainer.Response.Callback
            ?: return AccessTokenRepository.Response.Fail
        val response = callback.callback() as? ProvideTokenResponse.Success
        return if (response == null || response.jwt.isBlank()) AccessTokenRepository.Response.Fail
        else AccessTokenRepository.Response.Token(DomainAccessToken(response.jwt))
    }
}
