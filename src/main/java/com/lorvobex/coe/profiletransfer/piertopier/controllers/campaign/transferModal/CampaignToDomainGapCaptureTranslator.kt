/*
 * Parses the gap JSON the page sends; Fail makes the work of beginConfirmTransferAsync end in a
 * failed confirmation.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGapCapture

interface CampaignToDomainGapCaptureTranslator {
    fun translate(json: String): Response

    sealed interface Response {
        data class Success(val capture: DomainGapCapture) : Response
        object Fail : Response
    }
}
