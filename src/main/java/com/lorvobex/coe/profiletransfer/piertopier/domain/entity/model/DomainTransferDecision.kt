/*
 * Holds one transfer decision: its campaign, variant and brand, where its assets live and which
 * route to open, audience fields, and what it can show.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.DomainTransferType
import java.time.Instant
import java.util.UUID
import okhttp3.HttpUrl

data class DomainTransferDecision(
    val decisionId: UUID,
    val transferType: DomainTransferType,
    val campaignId: UUID,
    val campaignDescription: String,
    val variantId: UUID,
    val brand: UUID,
    val brandDescription: String,
    val assetsUrl: HttpUrl,
    val targetRoute: String,
    val genderReductive: List<String>?,
    val location: DomainLocation,
    val birthDate: Instant,
    val assetCacheId: UUID,
    val hasModal: Boolean,
    val companionAd: DomainCompanionAd?,
) {
    val hasCompanionAd: Boolean
        get() = companionAd != null

    /**
     * Is true when there is a modal, a companion ad or both; it is false only when hasModal is
     * false and companionAd is null.
     */
    fun hasDisplayableContent(): Boolean = hasModal || hasCompanionAd
}
