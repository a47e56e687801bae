package com.lorvobex.coe.profiletransfer.piertopier

import java.util.UUID

/**
 * The brands that take part in profile transfer. apiId is the brand's id on the transfer service
 * (the P2P-Brand header); description names it in events and in the modal's common state.
 */
enum class Brand {
    BLK, CHISPA, UPWARD, YUZU;

    val apiId: UUID get() = UUID.nameUUIDFromBytes(name.toByteArray())

    val description: String get() = name.lowercase()
}
