/*
 * Holds at most one modal in memory, paired with the user context it was set for, so a modal is
 * returned only for that same context.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentTransferModalRepository

class CurrentTransferModalRepositoryImplementation : CurrentTransferModalRepository {
    /**
     * The context and the modal are kept in one Pair written in a single volatile assignment, so a
     * reader never sees one context's modal paired with another context.
     */
    @Volatile private var current: Pair<DomainUserContext, DomainTransferModal>? = null

    /**
     * A different context gets null, and the stored pair is left in place.
     */
    override fun getFor(context: DomainUserContext): DomainTransferModal? = current?.takeIf { it.first == context }?.second

    override fun set(context: DomainUserContext, modal: DomainTransferModal) {
        current = context to modal
    }

    override fun clear() {
        current = null
    }
}
