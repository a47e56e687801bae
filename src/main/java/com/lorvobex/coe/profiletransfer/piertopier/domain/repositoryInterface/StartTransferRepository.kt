package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebProfile
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferResponse
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import java.util.UUID

interface StartTransferRepository {
    suspend fun start(accessToken: DomainAccessToken, decisionId: UUID, profile: WebProfile, presentationSource: PresentationSource): Response

    sealed interface Response {
        data class Started(val inProgress: WebStartTransferResponse) : Response
        object Fail : Response
    }
}
