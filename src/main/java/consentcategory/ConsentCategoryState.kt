package consentcategory

import com.aa.swipe.mvi.vm.MviState
import consentpartner.ConsentPartner

/**
 * States of one consent category's screen.
 */
sealed class ConsentCategoryState : MviState() {
    class LoadingState : ConsentCategoryState()
    class CategoryLoadedState(val category: ConsentCategory) : ConsentCategoryState()
    class CategoryUpdatedState(val category: ConsentCategory) : ConsentCategoryState()
    class CategorySavedState(val category: ConsentCategory) : ConsentCategoryState()
    class PartnerSavedState(val partner: ConsentPartner) : ConsentCategoryState()
}
