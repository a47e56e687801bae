/*
 * Makes the complete-transfer call as a blocking execute inside a suspend function. It builds a
 * Retrofit endpoint for the given URL and encryption mode, sends the v3 request with fixed
 * version, platform and testing headers, and maps the HTTP outcome to a web service response. Any
 * failure other than cancellation becomes Error.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.AuthorizationHeaderFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebConfirmTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.squareup.moshi.JsonEncodingException
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl

internal class ConfirmTransferWebServiceImplementation(): ConfirmTransferWebService {
    override suspend fun confirmTransfer(
        baseUrl: HttpUrl,
        brandId: UUID,
        accessToken: DomainAccessToken,
        encryptionMode: BodyEncryptionMode.KnownMode,
        body: WebConfirmTransferRequest
    ): ConfirmTransferWebService.Response = try {
        // A new client is built on every call, so the encryption interceptor always matches the
        // mode passed in.
        val endPoint = RetrofitClientFactory
            .instanceFor(baseUrl, encryptionMode)
            .create(ConfirmTransferEndPoint::class.java)

        try {
            val result = endPoint.confirmV3(
                authorizationHeader = AuthorizationHeaderFactory.authorizationHeaderFor(accessToken),
                p2pSemVer = "3.1.1",
                p2pPlatform = "android",
                p2pBrand = brandId.toString(),
                p2pTestingTarget = false,
                transfer = body,
            ).execute()

            val code = result.code()
            val responseBody = result.body()

            // A 409 maps to AlreadyExists whatever its body. Only a 200 with a parsed body becomes
            // Transferred, so a 201 or a 200 with no body falls to null and then to Error.
            when {
                code == HttpStatus.Conflict -> ConfirmTransferWebService.Response.AlreadyExists
                code == HttpStatus.Ok && responseBody != null -> ConfirmTransferWebService.Response.Transferred(responseBody)
                else -> null
            }
        } catch (e: JsonEncodingException) {
            // Malformed JSON read from the response becomes null, which the elvis operator below
            // turns into Error.
            null
        } ?: ConfirmTransferWebService.Response.Error
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine is not swallowed by the general catch
        // below.
        throw e
    } catch (e: Exception) {
        ConfirmTransferWebService.Response.Error
    }
}
