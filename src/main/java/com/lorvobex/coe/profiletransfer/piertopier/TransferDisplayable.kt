package com.lorvobex.coe.profiletransfer.piertopier

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import java.nio.file.Path

/** Something the engine can show for a decision (the transfer modal or a companion ad): its unpacked web app and the page to open. */
interface TransferDisplayable {
    val decision: DomainTransferDecision
    val assets: Path
    val webAppUrl: String
}
