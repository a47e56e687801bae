/*
 * Classifies a TransferState by subtype, picking its presentation source and exposing its
 * displayable part.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource

internal fun TransferState.determinePresentationSource(): PresentationSource {
    // Every state except a companion ad, modal included, counts as interstitial.
    return when (this) {
        is TransferCompanionAdState -> PresentationSource.Companion
        else -> PresentationSource.Interstitial
    }
}

internal val TransferState.displayableComponent: TransferDisplayable?
    get() {
        // Subtypes other than modal or companion ad yield null.
        return when (this) {
            is TransferModalState -> this.transferModal
            is TransferCompanionAdState -> this.companionAd
            else -> null
        }
    }
