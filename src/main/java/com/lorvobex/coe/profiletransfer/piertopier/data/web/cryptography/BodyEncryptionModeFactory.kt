package com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography

/** The encryption mode the transfer requests are to use now. */
interface BodyEncryptionModeFactory {
    suspend fun current(): BodyEncryptionMode
}
