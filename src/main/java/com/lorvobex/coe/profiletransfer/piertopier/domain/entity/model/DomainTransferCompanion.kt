/*
 * Pairs a transfer decision and companion ad with a local asset directory, building file locations
 * from that directory's absolute path.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import com.lorvobex.coe.profiletransfer.piertopier.TransferDisplayable
import java.nio.file.Path

data class DomainTransferCompanion(
    override val decision: DomainTransferDecision,
    override val assets: Path,
    val companionAd: DomainCompanionAd
) : TransferDisplayable {

    override val webAppUrl: String
        get() = "file://${assets.toAbsolutePath()}/${decision.targetRoute}"

    val assetPathPrefix: String
        get() = "${assets.toAbsolutePath()}/"
}
