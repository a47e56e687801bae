/*
 * Chooses how transfer request bodies travel. Debug builds send them plain, builds without a known
 * service key get Unknown, and all others get an encrypting interceptor bound to the current key.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

import com.lorvobex.coe.profiletransfer.piertopier.utils.BuildConfigFactory

/** Encrypted once the service's public key is known (plain in the engine's debug variant); unknown before. */
class BodyEncryptionModeFactoryImplementation(
    private val requestEncryptorFactory: RequestEncryptorFactory,
    private val responseDecryptorFactory: ResponseDecryptorFactory,
    private val buildConfigFactory: BuildConfigFactory,
    private val publicKeyFactory: PublicKeyFactory,
) : BodyEncryptionModeFactory {
    override suspend fun current(): BodyEncryptionMode {
        // The debug check comes before any key lookup, so debug builds send plain bodies even when
        // a key exists.
        if (buildConfigFactory.current().isDebugVariant) return BodyEncryptionMode.None
        // No key yet gives Unknown; the repositories shown here then skip the request.
        val key = publicKeyFactory.current() ?: return BodyEncryptionMode.Unknown
        // A new interceptor is built on each call, bound to the key known at that moment.
        return BodyEncryptionMode.Encrypted(BodyEncryptionInterceptor(key, requestEncryptorFactory, responseDecryptorFactory))
    }
}
