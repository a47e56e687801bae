package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import java.util.UUID

/** The modal's answers to a started transfer's gaps (the profile and preference fields the partner brand still needs). */
data class DomainGapCapture(
    val transferId: UUID,
    val profileGaps: List<Gap>,
    val preferenceGaps: List<Gap>,
) {
    data class Gap(val name: String, val values: List<String>)
}
