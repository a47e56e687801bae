/*
 * Gets a token, then the general factors, then the sensitive factors, and sends them with the
 * decision and the current presentation source to StartTransferRepository, mapping each outcome
 * onto StartTransferUseCase.Response.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.StartTransferRepository

/** Starts the transfer with the user's general and sensitive factors, asked of the host app anew, where it was offered. */
internal class StartTransferUseCaseImplementation(
    private val sensitiveFactorsRepository: SensitiveFactorsRepository,
    private val generalFactorsRepository: GeneralFactorsRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val startTransferRepository: StartTransferRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val presentationSourceRepository: PresentationSourceRepository,
) : StartTransferUseCase {
    override suspend fun invoke(decision: DomainTransferDecision): StartTransferUseCase.Response {
        // The token comes first: without one, no factors are requested and the caller gets NoToken
        // rather than Fail.
        val token = accessTokenRepository.fetchToken(currentUserContextRepository.getContext()) as? AccessTokenRepository.Response.Token
            ?: return StartTransferUseCase.Response.NoToken
        // Any factor response other than Success ends the start as Fail.
        val general = generalFactorsRepository.fetch() as? GeneralFactorsRepository.Response.Success
            ?: return StartTransferUseCase.Response.Fail
        // The sensitive factors are requested only after the general ones have succeeded, so a
        // general failure never reaches the host's sensitive source.
        val sensitive = sensitiveFactorsRepository.fetch() as? SensitiveFactorsRepository.Response.Success
            ?: return StartTransferUseCase.Response.Fail
        // The source is read at this call, not when the decision was made; since the when is an
        // expression, every repository response must be mapped for it to compile.
        return when (val result = startTransferRepository.start(token.token, decision, general.factors, sensitive.factors, presentationSourceRepository.get())) {
            is StartTransferRepository.Response.Started -> StartTransferUseCase.Response.Success(result.inProgress)
            is StartTransferRepository.Response.Fail -> StartTransferUseCase.Response.Fail
        }
    }
}
