/*
 * Turns a domain gap capture into the confirm-transfer request body. It keeps the transfer id and
 * maps each profile and preference gap, in order, to a web object holding its name and values.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebConfirmTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.dto.WebGapResponse
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGapCapture

internal class DomainToWebConfirmTransferRequestTranslatorImplementation(

): DomainToWebConfirmTransferRequestTranslator {
    override fun translate(gapCapture: DomainGapCapture): WebConfirmTransferRequest =
        WebConfirmTransferRequest(
            transferId = gapCapture.transferId,
            profileGaps = gapCapture.profileGaps.map {
                // Values pass through unchanged, and an empty gap list becomes an empty list in
                // the request.
                WebGapResponse(name = it.name, values = it.values)
            },
            preferenceGaps = gapCapture.preferenceGaps.map {
                WebGapResponse(name = it.name, values = it.values)
            }
        )
}
