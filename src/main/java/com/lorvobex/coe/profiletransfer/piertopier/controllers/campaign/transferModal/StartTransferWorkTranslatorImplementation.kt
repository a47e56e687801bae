/*
 * Serializes a WorkState from start-transfer work into JSON for the web page. The state's id and
 * status become strings, and the class name of its data becomes payloadType. Only the inProgress
 * value of a Success response is kept as payload. Any ordinary exception along the way yields a
 * fixed error JSON object instead.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.StartTransferUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.BaseWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory

import java.util.concurrent.CancellationException

class StartTransferWorkTranslatorImplementation :
    BaseWorkTranslator<StartTransferUseCase.Response>(),
    StartTransferWorkTranslator {

    override fun translateToJson(status: WorkState): String =
        runCatching {
            val data = status.data
            // Data of another type, or a response other than Success, leaves payload null while
            // payloadType still names the data's class.
            val payload = (data as? StartTransferUseCase.Response)?.let { toPrimitiveOnly(it) }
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
    override fun toPrimitiveOnly(payload: StartTransferUseCase.Response): Any? =
        (payload as? StartTransferUseCase.Response.Success)?.inProgress
}
