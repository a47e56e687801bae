/*
 * States that hold a category override the nullable category. LoadingState and PartnerSavedState
 * keep the null default, so their derived texts are null and their flags are false.
 */
package consentcategory

import com.aa.swipe.mvi.vm.MviState
import consentpartner.ConsentPartner

/**
 * States of one consent category's screen; those holding the category give the page its texts and switch.
 */
sealed class ConsentCategoryState : MviState() {
    /**
     * This defaults to null, and the category-holding states replace it with their constructor
     * property.
     */
    open val category: ConsentCategory? get() = null
    class LoadingState : ConsentCategoryState()
    class CategoryLoadedState(override val category: ConsentCategory) : ConsentCategoryState()
    class CategoryUpdatedState(override val category: ConsentCategory) : ConsentCategoryState()
    class CategorySavedState(override val category: ConsentCategory) : ConsentCategoryState()
    class PartnerSavedState(val partner: ConsentPartner) : ConsentCategoryState()

    val name: String? get() = category?.name
    val descriptionSpannable: CharSequence? get() = category?.description
    val allowNewTrackers: Boolean get() = category?.allowNewTrackers ?: false
    /**
     * True only when a category is present and not required; with no category it is false.
     */
    val showAllowNewTrackersToggle: Boolean get() = category?.required == false
    val clickable: Boolean get() = category?.allowNewTrackersEditable ?: false
}
