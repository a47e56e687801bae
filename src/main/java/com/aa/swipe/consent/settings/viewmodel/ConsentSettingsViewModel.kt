package com.aa.swipe.consent.settings.viewmodel

import android.content.Context
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.consent.ConsentCategories
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.consent.settings.model.ConsentSettingsAction
import com.aa.swipe.consent.settings.model.ConsentSettingsCommand
import com.aa.swipe.consent.settings.model.ConsentSettingsState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import consentcategory.ConsentCategory
import features.FeatureFlags
import kotlinx.coroutines.launch

/**
 * The consent categories page: shows the stored categories, switches them (a switch turned on waits for the
 * member's confirmation while consents are geofenced) and allows or refuses them all at once, which is sent
 * to the backend.
 */
class ConsentSettingsViewModel(
    private val consentSettingsRepo: ConsentSettingsRepository,
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
) : MviViewModel<ConsentSettingsState>(ConsentSettingsState.Loading) {

    /**
     * Assigned only in loadSettings; any method that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentCategories: List<ConsentCategory>

    /** The category keyed "geofence" (do not sell); null when the list has none. */
    private val doNotSellCategory: ConsentCategory?
        get() = consentCategories.firstOrNull { ConsentCategories.isGeofenceCategory(it.id) }

    fun loadSettings(context: Context) {
        viewModelScope.launch {
            consentCategories = consentCategoryDao.getAll().onEach { category ->
                category.partners = consentPartnerDao.getByCategoryId(category.id)
            }
            setState(ConsentSettingsState.LoadedCategories(consentCategories))
        }
    }

    fun isCategoryEnabled(id: String): Boolean {
        // An unknown key counts as granted.
        return consentCategories.firstOrNull { it.id == id }?.allowNewTrackers ?: true
    }

    private suspend fun onCategorySwitchChanged(category: ConsentCategory, button: CompoundButton) {
        val isChecked = button.isChecked
        // With the flag on, a switch turned on for a category not yet granted is put back off until the member
        // confirms. Nothing is stored.
        if (FeatureFlags.CmpGeofencingUpdates.isEnabled() && isChecked && !isCategoryEnabled(category.id)) {
            button.isChecked = false
            sendCommand(ConsentSettingsCommand.ShowConfirmConsentDialog(category, true))
        } else if (isChecked != isCategoryEnabled(category.id)) {
            updateCategoryConsent(category, isChecked)
        }
    }

    private suspend fun onDoNotSellSwitchChanged(button: CompoundButton) {
        val category = doNotSellCategory ?: return
        if (FeatureFlags.CmpGeofencingUpdates.isEnabled() && button.isChecked && !category.allowNewTrackers) {
            button.isChecked = false
            sendCommand(ConsentSettingsCommand.ShowConfirmConsentDialogForDoNotSell(true))
        } else if (button.isChecked != category.allowNewTrackers) {
            updateCategoryConsent(category, button.isChecked)
        }
    }

    suspend fun updateCategoryConsent(consentCategory: ConsentCategory, allow: Boolean) {
        applyCategoryChange(consentCategory, allow)
        setState(ConsentSettingsState.UpdatedCategories(consentCategories))
    }

    private suspend fun applyCategoryChange(consentCategory: ConsentCategory, allow: Boolean) {
        consentCategories.find { it.id == consentCategory.id }?.let {
            // Only editable categories change, and their partners follow them.
            if (it.isEditable) {
                it.allowNewTrackers = allow
                it.partners.forEach { partner -> if (partner.isConfigurable) partner.userConsent = allow }
            }
        }
        // Writes the whole list, not just the changed category.
        consentCategoryDao.insertAll(consentCategories)
        for (category in consentCategories) {
            consentPartnerDao.insertAll(category.partners)
        }
    }

    /** Allows or refuses every category the member can switch, and sends the choices to the backend. */
    private suspend fun updateAll(allow: Boolean) {
        setState(ConsentSettingsState.Loading)
        for (category in consentCategories) {
            // The strictly_necessary category is left unchanged.
            if (category.id != ConsentCategories.STRICTLY_NECESSARY_ID) applyCategoryChange(category, allow)
        }
        if (consentSettingsRepo.saveConsentList(consentCategories)) {
            setState(ConsentSettingsState.ConsentSettingsSent)
        } else {
            setState(ConsentSettingsState.Failed)
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            ConsentSettingsAction.AllowAll -> sendCommand(ConsentSettingsCommand.ShowConfirmConsentDialogForAllowAll)
            ConsentSettingsAction.AllowAllConfirmed -> updateAll(true)
            ConsentSettingsAction.RefuseAll -> updateAll(false)
            is ConsentSettingsAction.PersonalizeCategory -> action.category?.let { setState(ConsentSettingsState.PersonalizeCategory(it)) }
            is ConsentSettingsAction.ToggleCategory -> action.category?.let { onCategorySwitchChanged(it, action.button) }
            is ConsentSettingsAction.ToggleDoNotSellCategory -> onDoNotSellSwitchChanged(action.button)
            is ConsentSettingsAction.ToggleCategoryConfirmed -> updateCategoryConsent(action.category, action.allowPermissions)
            is ConsentSettingsAction.DoNotSellToggleCategoryConfirmed ->
                doNotSellCategory?.let { updateCategoryConsent(it, action.allowPermissions) }
        }
    }
}
