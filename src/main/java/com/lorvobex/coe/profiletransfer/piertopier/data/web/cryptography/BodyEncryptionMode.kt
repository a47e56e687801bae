package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

import okhttp3.Interceptor

/** How the bodies of the transfer requests travel: plain, or encrypted by an interceptor; unknown until the remote configuration is read. */
sealed class BodyEncryptionMode {
    sealed class KnownMode : BodyEncryptionMode()
    object None : KnownMode()
    class Encrypted(val interceptor: Interceptor) : KnownMode()
    object Unknown : BodyEncryptionMode()
}
