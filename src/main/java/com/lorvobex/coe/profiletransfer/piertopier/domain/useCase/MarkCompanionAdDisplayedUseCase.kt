/*
 * Fetches a token for the current user context and passes it, with the companion, to the companion
 * ad repository's markDisplayed.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository

/** Tells the transfer service a companion ad was shown; false when it could not. */
class MarkCompanionAdDisplayedUseCase(
    private val currentCompanionAdRepository: CurrentCompanionAdRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
) {
    suspend operator fun invoke(companion: DomainTransferCompanion): Boolean {
        // A failed token fetch returns false without calling the repository, the same result as a
        // failed mark, so callers cannot tell the two apart.
        val token = accessTokenRepository.fetchToken(currentUserContextRepository.getContext()) as? AccessTokenRepository.Response.Token
            ?: return false
        return currentCompanionAdRepository.markDisplayed(token.token, companion)
    }
}
