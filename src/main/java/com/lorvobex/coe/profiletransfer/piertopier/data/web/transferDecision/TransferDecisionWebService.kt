/*
 * Declares the transfer-decision call, whose sealed result is either a parsed
 * WebTransferDecisionResponseV2 or Error. The DI module binds it to
 * TransferDecisionWebServiceImplementation.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionResponseV2
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import java.util.UUID
import okhttp3.HttpUrl

interface TransferDecisionWebService {
    /** requireBrand, when set, asks the service for that decision (X-Mock-Transfer-Decision). */
    suspend fun makeTransferDecision(
        baseUrl: HttpUrl,
        brandId: UUID,
        accessToken: DomainAccessToken,
        encryptionMode: BodyEncryptionMode.KnownMode,
        requireBrand: String?,
        body: WebTransferDecisionRequest
    ): Response

    sealed interface Response {
        data class Decided(val decision: WebTransferDecisionResponseV2): Response
        /**
         * Carries no detail. In the implementation shown, an HTTP failure, an empty body and an
         * exception all map to this one object.
         */
        object Error: Response
    }
}
