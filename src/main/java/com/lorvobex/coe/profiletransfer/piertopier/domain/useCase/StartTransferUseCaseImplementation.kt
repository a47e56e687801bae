package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebProfile
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.StartTransferRepository
import java.util.UUID

internal class StartTransferUseCaseImplementation(
    private val startTransferRepository: StartTransferRepository,
    private val accessTokenRepository: AccessTokenRepository,
) : StartTransferUseCase {
    override suspend fun invoke(decisionId: UUID, profile: WebProfile, presentationSource: PresentationSource): StartTransferUseCase.Response {
        val token = accessTokenRepository.fetchToken() as? AccessTokenRepository.Response.Token
            ?: return StartTransferUseCase.Response.NoToken
        return when (val result = startTransferRepository.start(token.token, decisionId, profile, presentationSource)) {
            is StartTransferRepository.Response.Started -> StartTransferUseCase.Response.Success(result.inProgress)
            is StartTransferRepository.Response.Fail -> StartTransferUseCase.Response.Fail
        }
    }
}
