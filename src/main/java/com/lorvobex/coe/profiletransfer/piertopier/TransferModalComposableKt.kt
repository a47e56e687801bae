/*
 * Renders a TransferState through InternalTransferModalComposable by choosing an overload from the
 * state's runtime subtype. A modal state reuses its stored DomainTransferModal, copied with the
 * given close callback. A companion-ad state builds a new DomainTransferModal from its decision
 * and assets. Any other TransferState subtype renders nothing.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import androidx.compose.runtime.Composable
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.compasable.InternalTransferModalComposable
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal

@Composable
fun TransferComposable(
    state: TransferState,
    onCloseClick: () -> Unit
) {
    when(state) {
        is TransferCompanionAdState -> {
            // The smart cast picks the companion-ad overload; without it this call would recurse
            // into itself.
            TransferComposable(state, onCloseClick)
        }

        is TransferModalState -> {
            TransferComposable(state, onCloseClick)
        }
    }
}

@Composable
fun TransferComposable(
    state: TransferModalState,
    onCloseClick: () -> Unit
) {
    return InternalTransferModalComposable(state.transferModal.copy(
        onCloseClick = onCloseClick
    ))
}

@Composable
fun TransferComposable(
    state: TransferCompanionAdState,
    onCloseClick: () -> Unit
) {
    return InternalTransferModalComposable(DomainTransferModal(
        state.companionAd.decision,
        state.companionAd.assets,
        onCloseClick = onCloseClick
    ))
}
