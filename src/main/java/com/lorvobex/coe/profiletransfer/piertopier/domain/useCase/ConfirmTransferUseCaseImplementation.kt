/*
 * Fetches a token for the current user context, confirms the captured gap with it, and turns the
 * repository's outcome into a ConfirmTransferUseCase.Response.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGapCapture
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository

internal class ConfirmTransferUseCaseImplementation(
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val confirmTransferRepository: ConfirmTransferRepository,
    private val accessTokenRepository: AccessTokenRepository,
) : ConfirmTransferUseCase {
    override suspend fun invoke(gap: DomainGapCapture): ConfirmTransferUseCase.Response {
        // Any response that is not a Token becomes NoToken, and confirm is then never called.
        val token = accessTokenRepository.fetchToken(currentUserContextRepository.getContext()) as? AccessTokenRepository.Response.Token
            ?: return ConfirmTransferUseCase.Response.NoToken
        // AlreadyExists is kept apart from Fail so that a repeated confirmation can be told from
        // an error; this when is an expression, so a new repository case must be mapped here
        // before it compiles.
        return when (val result = confirmTransferRepository.confirm(token.token, gap)) {
            is ConfirmTransferRepository.Response.Transferred -> ConfirmTransferUseCase.Response.Transferred(result.confirmation)
            is ConfirmTransferRepository.Response.AlreadyExists -> ConfirmTransferUseCase.Response.AlreadyTransferred
            is ConfirmTransferRepository.Response.Fail -> ConfirmTransferUseCase.Response.Fail
        }
    }
}
