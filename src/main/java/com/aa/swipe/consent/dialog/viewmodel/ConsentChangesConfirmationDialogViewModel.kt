package com.aa.swipe.consent.dialog.viewmodel

import androidx.lifecycle.ViewModel
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.viewmodel.ConsentMainViewModel

class ConsentChangesConfirmationDialogViewModel : ViewModel() {

    fun confirmChanges(consentViewModel: ConsentMainViewModel) {
        // The pages store each change as it is made; confirming sends the stored choices.
        consentViewModel.dispatch(ConsentAction.SyncConsents)
    }
}
