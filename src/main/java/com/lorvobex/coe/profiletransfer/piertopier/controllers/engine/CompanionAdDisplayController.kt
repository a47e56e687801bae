/*
 * Passes the host's companion ad calls on to use cases: whether one is available now, and that one
 * was shown.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.engine

import com.lorvobex.coe.profiletransfer.piertopier.TransferCompanionAdState
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdAvailabilityUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.CompanionAdImpressionUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.MarkCompanionAdDisplayedUseCase

/** The companion ad the host may show, and its impressions once it is shown. */
class CompanionAdDisplayController(
    private val markCompanionAdDisplayedUseCase: MarkCompanionAdDisplayedUseCase,
    private val companionAdImpressionUseCase: CompanionAdImpressionUseCase,
    private val companionAdAvailabilityUseCase: CompanionAdAvailabilityUseCase,
) {
    /**
     * Returns the use case's result unchanged, including null.
     */
    fun companionAdAvailable(): TransferCompanionAdState? = companionAdAvailabilityUseCase()

    suspend fun companionAdDisplayed(companion: DomainTransferCompanion): Boolean {
        // The impression use case runs before the ad is marked as displayed, and it runs even when
        // marking then returns false. The returned Boolean is only the marking's result.
        companionAdImpressionUseCase()
        return markCompanionAdDisplayedUseCase(companion)
    }
}
