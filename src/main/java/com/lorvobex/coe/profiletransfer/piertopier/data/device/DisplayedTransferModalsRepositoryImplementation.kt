/*
 * Remembers in memory which decision ids were added and answers membership checks until cleared;
 * the backing set is concurrent, so add, contains and clear may run on different threads.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.DisplayedTransferModalsRepository
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class DisplayedTransferModalsRepositoryImplementation : DisplayedTransferModalsRepository {
    private val displayed = ConcurrentHashMap.newKeySet<UUID>()

    override fun add(decisionId: UUID) {
        // Adding an id that is already present changes nothing.
        displayed += decisionId
    }

    override fun contains(decisionId: UUID): Boolean = decisionId in displayed

    override fun clear() = displayed.clear()
}
