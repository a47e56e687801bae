package com.aa.swipe.consent.dialog.viewmodel

import androidx.lifecycle.ViewModel
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.coroutine.CoroutineScopeManager
import consentevent.ConsentViewModelEvents
import kotlinx.coroutines.launch

class ConsentChangesConfirmationDialogViewModel(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val coroutineScopeManager: CoroutineScopeManager
) : ViewModel() {

    fun confirmChanges(consentViewModel: ConsentViewModel) {
        coroutineScopeManager.coroutineScope.launch {
            // Categories are saved before partners, in one coroutine. SaveCompleteEvent is sent
            // only after both saves return, and never if either one throws.
            consentCategoryDao.saveChanges()
            consentPartnerDao.saveChanges()
            consentViewModel.sendEvent(ConsentViewModelEvents.SaveCompleteEvent)
        }
    }
}
