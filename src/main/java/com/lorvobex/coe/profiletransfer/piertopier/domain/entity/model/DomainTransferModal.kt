/*
 * Pairs a decision with its local asset directory to build the URL that is opened.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import com.lorvobex.coe.profiletransfer.piertopier.TransferDisplayable
import java.nio.file.Path
import okhttp3.HttpUrl

data class DomainTransferModal(
    override val decision: DomainTransferDecision,
    override val assets: Path,
    val overrideUrl: HttpUrl? = null,
    val onCloseClick: (() -> Unit)? = null,
) : TransferDisplayable {
    /**
     * With overrideUrl set, the route becomes a fragment, as in base#route; otherwise it is a path
     * under the absolute assets directory.
     */
    override val webAppUrl: String
        get() = if (overrideUrl != null) "$overrideUrl#${decision.targetRoute}"
        else "file://${assets.toAbsolutePath()}/${decision.targetRoute}"
}
