package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.lorvobex.coe.profiletransfer.piertopier.TransferComposable
import com.lorvobex.coe.profiletransfer.piertopier.TransferState

/** The transfer modal: a full-screen dialog showing [TransferComposable] for its state; closing the page dismisses it. */
class TransferModalDialogFragment : DialogFragment() {
    internal var state: TransferState? = null
    internal var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // A modal re-created without its engine state has nothing to show.
        val state = state ?: return view.also { dismissAllowingStateLoss() }
        view.setContent { TransferComposable(state) { view.post { dismissAllowingStateLoss() } } }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
