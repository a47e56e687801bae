package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import java.util.UUID

/** The decisions whose modal has been shown, so that each is offered once. */
interface DisplayedTransferModalsRepository {
    fun add(decisionId: UUID)

    fun contains(decisionId: UUID): Boolean

    fun clear()
}
