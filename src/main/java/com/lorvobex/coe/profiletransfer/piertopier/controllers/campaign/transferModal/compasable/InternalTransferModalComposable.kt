package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.compasable

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lorvobex.coe.profiletransfer.piertopier.EngineFactory
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal

/**
 * The modal's web app filling the space it is given, bound to its controller by the engine's container; closing
 * the page calls the modal's onCloseClick.
 */
@Composable
fun InternalTransferModalComposable(modal: DomainTransferModal) {
    AndroidView(
        factory = { context ->
            EngineFactory.container.createTransferModalCampaignWebViewControllerBinder().bind(context, modal)
                ?: View(context).also { modal.onCloseClick?.invoke() }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
