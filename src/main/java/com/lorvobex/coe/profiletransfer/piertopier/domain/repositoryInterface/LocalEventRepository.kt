package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import java.util.UUID

/** The events kept on the device until the transfer service has them. */
interface LocalEventRepository {
    suspend fun enumerate(): EnumerateResponse

    suspend fun purgeStale()

    suspend fun removeBy(id: UUID)

    suspend fun writeEvent(event: DomainEvent)

    sealed interface EnumerateResponse {
        data class Success(val events: List<DomainEvent>) : EnumerateResponse
        object Fail : EnumerateResponse
    }
}
