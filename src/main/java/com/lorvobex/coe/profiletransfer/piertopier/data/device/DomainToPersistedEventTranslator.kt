/*
 * Turns a DomainEvent into JSON text and back through one Moshi adapter from the shared factory,
 * and reports any failure as a Fail value instead of throwing.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory

/** An event as the text of its file in the local event store, and back. */
class DomainToPersistedEventTranslator {
    sealed interface ToMediumResponse {
        data class Success(val content: String) : ToMediumResponse
        object Fail : ToMediumResponse
    }

    sealed interface FromMediumResponse {
        data class Success(val event: DomainEvent) : FromMediumResponse
        object Fail : FromMediumResponse
    }

    /**
     * Built once per translator and reused in both directions.
     */
    private val adapter = MoshiFactory.createMoshi().adapter(DomainEvent::class.java)

    /**
     * Any exception thrown while serialising becomes Fail.
     */
    fun translateToMedium(event: DomainEvent): ToMediumResponse =
        runCatching { ToMediumResponse.Success(adapter.toJson(event)) }.getOrDefault(ToMediumResponse.Fail)

    /**
     * Fail covers both an exception while parsing and a null result from the adapter.
     */
    fun translateFromMedium(content: String): FromMediumResponse =
        runCatching { adapter.fromJson(content)?.let { FromMediumResponse.Success(it) } }.getOrNull() ?: FromMediumResponse.Fail
}
