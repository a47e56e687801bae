package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

/** Encrypted once the service's public key is known (or plain when encryption is off); unknown before. */
class BodyEncryptionModeFactoryImplementation(
    private val requestEncryptorFactory: RequestEncryptorFactory,
    private val responseDecryptorFactory: ResponseDecryptorFactory,
    private val publicKeyFactory: PublicKeyFactory,
    private val encryptionEnabled: Boolean = true,
) : BodyEncryptionModeFactory {
    override fun current(): BodyEncryptionMode {
        if (!encryptionEnabled) return BodyEncryptionMode.None
        val key = publicKeyFactory.current() ?: return BodyEncryptionMode.Unknown
        return BodyEncryptionMode.Encrypted(BodyEncryptionInterceptor(key, requestEncryptorFactory, responseDecryptorFactory))
    }
}
