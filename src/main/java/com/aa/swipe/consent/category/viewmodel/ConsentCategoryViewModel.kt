/*
 * Holds one consent category and its partners in memory for a settings screen, and turns switch
 * changes into states and commands. loadCategory fills the category from the category and partner
 * DAOs, and must finish before the switch handlers or updates are called. The handlers edit the
 * in-memory category, set a dirty flag and emit CategoryUpdatedState. saveCategory and
 * submitPartner write to both DAOs only when that flag is set. When the geofencing flag is on,
 * turning a switch on is undone and a confirm-dialog command is sent instead.
 */
package com.aa.swipe.consent.category.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import consentpartner.ConsentPartner
import com.aa.swipe.consent.category.model.ConsentCategoryCommand
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import features.FeatureFlags
import kotlinx.coroutines.launch
import consentcategory.ConsentCategory
import consentcategory.ConsentCategoryIntent
import consentcategory.ConsentCategoryState

/**
 * A view model to control the data flow for consent category screens
 */
class ConsentCategoryViewModel(
    val consentCategoryDao: ConsentCategoryDao,
    val consentPartnerDao: ConsentPartnerDao
) : MviViewModel<ConsentCategoryState>(ConsentCategoryState.LoadingState()) {
    /**
     * Set only by loadCategory when the DAO returns a category. Any other call before that, except
     * saveCategory, throws UninitializedPropertyAccessException.
     */
    private lateinit var category: ConsentCategory
    /**
     * Set by both update methods and read by saveCategory and submitPartner, which skip the DAO
     * writes while it is false.
     */
    private var categoryChanged = false

    fun onCategorySwitchChanged(switch: CompoundButton) {
        val isChecked = switch.isChecked
        // While a partner save is showing, category switch changes are ignored.
        val isPartnerSaved = state.value is ConsentCategoryState.PartnerSavedState
        if (FeatureFlags.CmpGeofencingUpdates.isEnabled() &&
            isChecked
        ) {
            // The switch goes back to off, so consent is not granted until the dialog is answered.
            switch.isChecked = false
            viewModelScope.launch {
                handleAction(ConsentCategoryIntent.CategoryToggleIntent(true, switch))
            }
        } else if (isChecked != category.allowNewTrackers && !isPartnerSaved) {
            updateCategoryConsent(isChecked)
        }
    }

    fun onPartnerSwitchChanged(partner: ConsentPartner, switch: CompoundButton) {
        val isChecked = switch.isChecked
        if (FeatureFlags.CmpGeofencingUpdates.isEnabled() &&
            isChecked
        ) {
            switch.isChecked = false
            viewModelScope.launch {
                handleAction(ConsentCategoryIntent.PartnerToggleIntent(partner, switch, true))
            }
        } else if (isChecked != isPartnerConsented(partner.id)) {
            updatePartnerConsent(partner, isChecked)
        }
    }

    /** A switch turned on while consents are geofenced waits for the member's confirmation. */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConsentCategoryIntent.CategoryToggleIntent ->
                sendCommand(ConsentCategoryCommand.ShowConfirmConsentDialogForAllowNewTracker(action.switch, action.isChecked))
            is ConsentCategoryIntent.PartnerToggleIntent ->
                sendCommand(ConsentCategoryCommand.ShowConfirmConsentDialogForPartner(action.switch, action.partner, action.isChecked))
        }
    }

    fun saveCategory() {
        // Before loadCategory succeeds, this returns without emitting any state.
        if (!::category.isInitialized) return
        if (categoryChanged) {
            setState(ConsentCategoryState.LoadingState())
            viewModelScope.launch {
                // The category row is written before its partners, and the saved state is only
                // emitted after both writes finish.
                consentCategoryDao.insert(category)
                consentPartnerDao.insertAll(category.partners)
                setState(ConsentCategoryState.CategorySavedState(category))
            }
        } else {
            setState(ConsentCategoryState.CategorySavedState(category))
        }
    }

    fun updateCategoryConsent(allowNewTrackers: Boolean) {
        category.allowNewTrackers = allowNewTrackers
        categoryChanged = true
        setState(ConsentCategoryState.CategoryUpdatedState(category))
    }

    fun updatePartnerConsent(
        partner: ConsentPartner,
        userConsent: Boolean
    ) {
        // An id that is not among the category's partners changes nothing, but the category is
        // still marked changed and re-emitted.
        category.partners
            .find { it.id == partner.id }
            ?.also {
                it.userConsent = userConsent
            }
        categoryChanged = true
        setState(ConsentCategoryState.CategoryUpdatedState(category))
    }

    fun isPartnerConsented(id: String): Boolean {
        // An unknown partner id counts as not consented.
        return category.partners.find { it.id == id }?.userConsent ?: false
    }

    fun loadCategory(categoryId: String) {
        viewModelScope.launch {
            // A null result from the DAO leaves the category unset and emits nothing.
            consentCategoryDao.getById(categoryId)?.also {
                category = it
                // The partner list from the partner DAO replaces whatever list the loaded category
                // held.
                category.partners = consentPartnerDao.getByCategoryId(it.id)
                setState(ConsentCategoryState.CategoryLoadedState(category))
            }
        }
    }

    fun submitPartner(partner: ConsentPartner) {
        // Unlike saveCategory, this has no isInitialized guard. It writes the whole category and
        // all of its partners, not only the one being submitted.
        if (categoryChanged) {
            setState(ConsentCategoryState.LoadingState())
            viewModelScope.launch {
                consentCategoryDao.insert(category)
                consentPartnerDao.insertAll(category.partners)
                setState(ConsentCategoryState.PartnerSavedState(partner))
            }
        } else {
            setState(ConsentCategoryState.PartnerSavedState(partner))
        }
    }
}
