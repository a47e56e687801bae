package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import java.time.Instant
import java.util.UUID

/**
 * Something that happened in the engine, kept on the device until the transfer service has it; the ones that are
 * brand deliverable also go to the host app.
 */
data class DomainEvent(
    val id: UUID,
    val name: String,
    val properties: Map<String, String>,
    val createdAt: Instant,
    val contextId: UUID,
    val brandDeliverable: Boolean,
)
