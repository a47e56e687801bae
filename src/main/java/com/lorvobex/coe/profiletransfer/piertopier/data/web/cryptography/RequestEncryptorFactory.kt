package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

import java.security.interfaces.RSAPublicKey
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a request body for the transfer service: the body with a fresh AES-256-GCM key, the key
 * with the service's RSA public key (OAEP). The body sent is {"key","iv","payload"} in Base64.
 */
class RequestEncryptorFactory(private val secureBytesFactory: SecureBytesFactory) {
    fun create(publicKey: RSAPublicKey): RequestEncryptor =
        RequestEncryptor(publicKey, SecretKeySpec(secureBytesFactory.create(32), "AES"), secureBytesFactory)

    class RequestEncryptor(private val publicKey: RSAPublicKey, val key: SecretKey, private val secureBytesFactory: SecureBytesFactory) {
        fun encrypt(plain: ByteArray): String {
            val iv = secureBytesFactory.create(12)
            val payload = Cipher.getInstance("AES/GCM/NoPadding").run {
                init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
                doFinal(plain)
            }
            val wrapped = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").run {
                init(Cipher.ENCRYPT_MODE, publicKey)
                doFinal(key.encoded)
            }
            val b64 = Base64.getEncoder()
            return """{"key":"${b64.encodeToString(wrapped)}","iv":"${b64.encodeToString(iv)}","payload":"${b64.encodeToString(payload)}"}"""
        }
    }
}
