package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext

/** The context decisions, tokens and events belong to; a new one begins when the user (or what may be shared) changes. */
interface CurrentUserContextRepository {
    fun getContext(): DomainUserContext

    fun reset()
}
