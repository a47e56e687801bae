/*
 * Serializes a WorkState to a JSON string holding its id, status, payload class simple name and
 * payload. Subclasses override toPrimitiveOnly to turn the payload into a form the Moshi from
 * MoshiFactory can write. Any failure other than cancellation yields a fixed error JSON instead of
 * throwing.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState
import java.util.concurrent.CancellationException

open class BaseWorkTranslator<in T> {
    /**
     * By default the payload is passed through unchanged.
     */
    open fun toPrimitiveOnly(payload: T): Any? {
        return payload
    }

    inline fun <reified Z : T> translate(workItem: WorkState): String {
        return try {
            // If data is null or not a Z, payload becomes null, but payloadType still names data's
            // actual class when data is non-null.
            val payloadOnly = workItem.data as? Z
            val payload = when (payloadOnly) {
                null -> null
                else -> toPrimitiveOnly(payloadOnly)
            }
            val dto = Dto(
                id = workItem.id.toString(),
                status = workItem.status.toString(),
                payloadType = workItem.data?.let { it.javaClass.simpleName },
                payload = payload
            )
            // A new Moshi instance is built on every call.
            val moshi = MoshiFactory.createMoshi()
            val adapter = moshi.adapter(Dto::class.java)
            adapter.toJson(dto)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            """{"error": {"reason":"translation error"}}"""
        }
    }

    data class Dto(
        val id: String,
        val status: String,
        val payloadType: String?,
        val payload: Any?
    )
}
