package selfiedialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.elvodex.databinding.SelfieStatusBinding

/** The account tab's dialog after a failed selfie verification: try again or later, through the status view model. */
object SelfieFailedDialogFactory {
    fun createDialog(context: Context, inflater: LayoutInflater, viewModel: SelfieVerificationStatusViewModel): AlertDialog {
        val binding: SelfieStatusBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_selfie_verification_failed, null, false)
        binding.setViewModel(viewModel)
        return AlertDialog.Builder(context).setView(binding.root).create()
    }
}
