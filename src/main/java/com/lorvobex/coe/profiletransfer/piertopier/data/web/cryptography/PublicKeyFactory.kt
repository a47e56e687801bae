package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

import java.security.interfaces.RSAPublicKey

/** The transfer service's current public key, once known. */
interface PublicKeyFactory {
    suspend fun current(): RSAPublicKey?
}
