package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

import java.security.SecureRandom

/** Random bytes for the per-request keys and nonces. */
class SecureBytesFactory {
    private val random = SecureRandom()

    fun create(size: Int): ByteArray = ByteArray(size).also(random::nextBytes)
}
