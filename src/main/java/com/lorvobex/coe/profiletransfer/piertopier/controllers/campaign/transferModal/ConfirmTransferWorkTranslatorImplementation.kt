/*
 * Serializes a WorkState from confirm-transfer work into JSON for the web page. The state's id and
 * status become strings, and the class name of its data becomes payloadType. Only the confirmation
 * of a Transferred response is kept as payload. Any ordinary exception along the way yields a
 * fixed error JSON object instead.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ConfirmTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.BaseWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory

import java.util.concurrent.CancellationException

class ConfirmTransferWorkTranslatorImplementation :
    BaseWorkTranslator<ConfirmTransferUseCase.Response>(), ConfirmTransferWorkTranslator {

    override fun translateToJson(status: WorkState): String =
        runCatching {
            val data = status.data
            // Data of another type, or a response other than Transferred, leaves payload null
            // while payloadType still names the data's class.
            val payload = (data as? ConfirmTransferUseCase.Response)?.let { toPrimitiveOnly(it) }
            val dto =
                Dto(
                    id = status.id.toString(),
                    status = status.status.toString(),
                    payloadType = data?.javaClass?.simpleName,
                    payload = payload,
                )
            MoshiFactory.createMoshi().adapter(Dto::class.java).toJson(dto)
        }.getOrElse { e ->
            // Only ordinary exceptions map to the error JSON; cancellation and errors propagate.
            if (e is CancellationException || e !is Exception) throw e
            """{"error": {"reason":"translation error"}}"""
        }

    // Only JS-facing primitives.
    override fun toPrimitiveOnly(payload: ConfirmTransferUseCase.Response): Any? =
        (payload as? ConfirmTransferUseCase.Response.Transferred)?.confirmation
}
