/*
 * Posts the decision request through PostTransferDecisionEndpoint's makeTransferDecisionV3, with
 * auth, the P2P headers and an optional required-brand value. The call blocks in execute() inside
 * the suspend function. Only an Ok status with a parsed body becomes Decided.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision

import com.lorvobex.coe.profiletransfer.piertopier.data.web.AuthorizationHeaderFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionRequest
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl

internal class TransferDecisionWebServiceImplementation : TransferDecisionWebService {
    override suspend fun makeTransferDecision(
        baseUrl: HttpUrl,
        brandId: UUID,
        accessToken: DomainAccessToken,
        encryptionMode: BodyEncryptionMode.KnownMode,
        requireBrand: String?,
        body: WebTransferDecisionRequest
    ): TransferDecisionWebService.Response = try {
        // The brand UUID is sent in P2P-Brand as its string form, while requireBrand is forwarded
        // unchanged, null included.
        val result = RetrofitClientFactory.instanceFor(baseUrl, encryptionMode)
            .create(PostTransferDecisionEndpoint::class.java)
            .makeTransferDecisionV3(
                authorizationHeader = AuthorizationHeaderFactory.authorizationHeaderFor(accessToken),
                p2pSemVer = "3.1.1",
                p2pPlatform = "android",
                p2pBrand = brandId.toString(),
                requireBrand = requireBrand,
                body = body,
            ).execute()
        val decision = result.body()
        // An Ok status with a null body is Error, and so is a body that comes with any other
        // status.
        if (result.code() == HttpStatus.Ok && decision != null) TransferDecisionWebService.Response.Decided(decision)
        else TransferDecisionWebService.Response.Error
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not swallowed as Error.
        throw e
    } catch (e: Exception) {
        TransferDecisionWebService.Response.Error
    }
}
