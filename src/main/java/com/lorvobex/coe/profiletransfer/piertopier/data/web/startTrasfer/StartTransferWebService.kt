/*
 * Declares the start-transfer call, whose sealed result is either the parsed response or Error.
 * The DI module binds it to StartTransferWebServiceImplementation.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferResponse
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import java.util.UUID
import okhttp3.HttpUrl

interface StartTransferWebService {
    suspend fun startTransfer(
        baseUrl: HttpUrl,
        brandId: UUID,
        accessToken: DomainAccessToken,
        encryptionMode: BodyEncryptionMode.KnownMode,
        body: WebStartTransferRequest
    ): Response

    sealed interface Response {
        data class Started(val transfer: WebStartTransferResponse): Response
        /**
         * Carries no detail. In the implementation shown, an HTTP error, an empty body and an
         * exception all arrive as this one object.
         */
        object Error: Response
    }
}
