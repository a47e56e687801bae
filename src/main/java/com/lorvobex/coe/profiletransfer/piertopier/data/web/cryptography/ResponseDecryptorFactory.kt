/*
 * Builds decryptors that reverse the service's AES-GCM response encryption, using the key that
 * encrypted the matching request.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import org.json.JSONObject

/** Decrypts a response the service encrypted with the request's AES key: {"iv","payload"} in Base64. */
class ResponseDecryptorFactory {
    /**
     * The key must be the same SecretKey the request's encryptor used, or the GCM tag check fails.
     */
    fun create(key: SecretKey): ResponseDecryptor = ResponseDecryptor(key)

    class ResponseDecryptor(private val key: SecretKey) {
        // Expects a JSON object with Base64 iv and payload fields. A missing field, bad Base64 or
        // a failed 128-bit tag check throws instead of returning partial data.
        fun decrypt(body: String): ByteArray {
            val json = JSONObject(body)
            val b64 = Base64.getDecoder()
            return Cipher.getInstance("AES/GCM/NoPadding").run {
                init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, b64.decode(json.getString("iv"))))
                doFinal(b64.decode(json.getString("payload")))
            }
        }
    }
}
