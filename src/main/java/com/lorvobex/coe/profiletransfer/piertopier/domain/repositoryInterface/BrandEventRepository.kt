package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent

/** Hands an event to the host app (its onEvent callback). */
interface BrandEventRepository {
    suspend fun deliver(event: DomainEvent)
}
