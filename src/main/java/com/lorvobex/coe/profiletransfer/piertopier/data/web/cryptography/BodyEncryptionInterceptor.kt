/*
 * An OkHttp interceptor that replaces each request body with an encrypted envelope made by a fresh
 * RequestEncryptor. It then decrypts a successful response with that same encryptor's AES key, so
 * the request and its reply are paired by one per-request key.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

import java.security.interfaces.RSAPublicKey
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/** Sends each request body encrypted (header P2P-Encrypted) and decrypts the successful answer. */
class BodyEncryptionInterceptor(
    private val publicKey: RSAPublicKey,
    private val requestEncryptorFactory: RequestEncryptorFactory,
    private val responseDecryptorFactory: ResponseDecryptorFactory,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without a body pass through unchanged, with no header added and no decryption.
        val body = request.body ?: return chain.proceed(request)
        // Writes the whole body into a buffer to get its plain bytes; the body's original content
        // type is replaced by application/json.
        val plain = Buffer().also(body::writeTo).readByteArray()
        // One encryptor per request: its random AES key encrypts this body and is the only key
        // that can decrypt the reply, so it must stay in scope until the response is read.
        val encryptor = requestEncryptorFactory.create(publicKey)
        val json = "application/json".toMediaType()
        val response = chain.proceed(
            request.newBuilder().header(HEADER, "true").method(request.method, encryptor.encrypt(plain).toRequestBody(json)).build(),
        )
        // Only successful answers come encrypted; error bodies stay plain.
        if (!response.isSuccessful) return response
        val text = response.body?.string().orEmpty()
        // An empty successful body stays empty. Otherwise malformed JSON, bad Base64 or a failed
        // GCM tag check throws out of the interceptor.
        val decrypted = if (text.isEmpty()) ByteArray(0) else responseDecryptorFactory.create(encryptor.key).decrypt(text)
        // The response is rebuilt with the decrypted bytes, because string() has already consumed
        // the original body.
        return response.newBuilder().body(decrypted.toResponseBody(json)).build()
    }

    companion object {
        const val HEADER = "P2P-Encrypted"
    }
}
