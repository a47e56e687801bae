/*
 * Carries a transfer's UUID together with its HTTP download link.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import okhttp3.HttpUrl
import java.util.UUID

data class DomainTransferConfirmation(
    val transferId: UUID,
    val downloadLink: HttpUrl
)
