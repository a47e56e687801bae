/*
 * Defines the web call that completes a transfer. The base URL, brand id, token and encryption
 * mode are passed in on each call instead of being stored, and the call reports one of three
 * outcomes.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebConfirmTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebConfirmTransferResponse
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import java.util.UUID
import okhttp3.HttpUrl

interface ConfirmTransferWebService {
    suspend fun confirmTransfer(
        baseUrl: HttpUrl,
        brandId: UUID,
        accessToken: DomainAccessToken,
        encryptionMode: BodyEncryptionMode.KnownMode,
        body: WebConfirmTransferRequest
    ): Response
    /**
     * Transferred carries the server's confirmation, while AlreadyExists and Error carry nothing,
     * so the cause of a failure is not passed on.
     */
    sealed interface Response {
        data class Transferred(val confirmation: WebConfirmTransferResponse): Response
        object AlreadyExists: Response
        object Error: Response
    }
}
