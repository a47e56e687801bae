/*
 * Sends the start-transfer request as an authenticated call through StartTransferEndPoint, with
 * the P2P version, platform and brand headers. The call blocks in execute() inside the suspend
 * function. Its result becomes Started only for an Ok status with a parsed body.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.AuthorizationHeaderFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.HttpStatus
import com.lorvobex.coe.profiletransfer.piertopier.data.web.RetrofitClientFactory
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl

internal class StartTransferWebServiceImplementation : StartTransferWebService {
    override suspend fun startTransfer(
        baseUrl: HttpUrl,
        brandId: UUID,
        accessToken: DomainAccessToken,
        encryptionMode: BodyEncryptionMode.KnownMode,
        body: WebStartTransferRequest
    ): StartTransferWebService.Response = try {
        // The named arguments match StartTransferEndPoint's parameters. AuthorizationHeaderFactory
        // turns the access token into the Authorization value, and the brand UUID goes out as a
        // string.
        val result = RetrofitClientFactory.instanceFor(baseUrl, encryptionMode)
            .create(StartTransferEndPoint::class.java)
            .startTransfer(
                authorizationHeader = AuthorizationHeaderFactory.authorizationHeaderFor(accessToken),
                p2pSemVer = "3.1.1",
                p2pPlatform = "android",
                p2pBrand = brandId.toString(),
                transfer = body,
            ).execute()
        val started = result.body()
        // An Ok status with a null body still counts as Error, and so does any body that comes
        // with another status.
        if (result.code() == HttpStatus.Ok && started != null) StartTransferWebService.Response.Started(started)
        else StartTransferWebService.Response.Error
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it stops the caller instead of turning into Error.
        throw e
    } catch (e: Exception) {
        StartTransferWebService.Response.Error
    }
}
