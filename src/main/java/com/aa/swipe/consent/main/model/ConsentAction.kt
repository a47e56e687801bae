package com.aa.swipe.consent.main.model

import com.aa.swipe.mvi.vm.MviAction
import consentcategory.ConsentCategory
import consentpartner.ConsentPartner

/** What the consent screen and its pages ask of the consent screen's view model. */
sealed class ConsentAction : MviAction() {
    object SaveConsents : ConsentAction()
    /** The member confirmed the changes: send the stored choices to the backend. */
    object SyncConsents : ConsentAction()
    object CloseWithFailure : ConsentAction()
    object CloseWithSuccess : ConsentAction()
    object EnableSave : ConsentAction()
    object DisableSave : ConsentAction()
    object ShowConsentSettings : ConsentAction()
    object ReturnToCategorySettings : ConsentAction()
    class PersonalizeCategory(val category: ConsentCategory) : ConsentAction()
    class ReturnToCategoryDetails(val categoryId: String) : ConsentAction()
    class PersonalizePartner(val partner: ConsentPartner) : ConsentAction()
}
