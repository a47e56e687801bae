package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext

/** The transfer modal decided for a user context; it is no modal of another context. */
interface CurrentTransferModalRepository {
    fun getFor(context: DomainUserContext): DomainTransferModal?

    fun set(context: DomainUserContext, modal: DomainTransferModal)

    fun clear()
}
