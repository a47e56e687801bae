package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext

/** The companion ad decided for a user context, and the impressions it had in this session. */
interface CurrentCompanionAdRepository {
    fun getFor(context: DomainUserContext): DomainTransferCompanion?

    fun set(context: DomainUserContext, companion: DomainTransferCompanion)

    fun clear()

    fun countImpression(): Int

    /** Tells the transfer service the companion ad was shown. */
    suspend fun markDisplayed(accessToken: DomainAccessToken, companion: DomainTransferCompanion): Boolean
}
