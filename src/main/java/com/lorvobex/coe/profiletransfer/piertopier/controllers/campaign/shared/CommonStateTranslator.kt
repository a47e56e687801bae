/*
 * Turns the common presentation state into the JSON that the modal controller's fetchCommonState
 * returns.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared

import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCase

interface CommonStateTranslator {
    fun toJson(commonPresentationState: FetchCommonPresentationStateUseCase.Response): String
}
