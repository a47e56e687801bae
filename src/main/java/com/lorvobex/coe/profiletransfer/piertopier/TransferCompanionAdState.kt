/*
 * A transfer state for a companion ad; companionAd must be set before it is read.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion

class TransferCompanionAdState : TransferState() {
    internal lateinit var companionAd: DomainTransferCompanion
}
