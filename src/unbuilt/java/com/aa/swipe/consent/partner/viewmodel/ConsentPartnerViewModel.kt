/*
 * Holds one partner and its parent category for a consent partner screen. It loads them from the
 * category and partner DAOs and exposes them through an observable state and an observable
 * command. selectPartner fills the lateinit fields in a coroutine, so it must finish before the
 * other methods read them. Toggles change the partner in memory and set a flag, and
 * publishPartnerState writes to the database only when that flag is set.
 */
package com.aa.swipe.consent.partner.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.util.set
import consentcategory.ConsentCategory
import consentpartner.ConsentPartner
import consentpartner.PartnerCommand
import consentpartner.PartnerState
import features.FeatureFlags
import kotlinx.coroutines.launch
import observable.ObservableValue

/**
 * Controls behavior of Partner changes in Cmp
 */
class ConsentPartnerViewModel(
    val consentCategoryDao: ConsentCategoryDao,
    val consentPartnerDao: ConsentPartnerDao
) : ViewModel() {

    private lateinit var partner: ConsentPartner
    private lateinit var parent: ConsentCategory

    // Determines whether the database should be updated when the partner state is published.
    private var partnerChanged = false

    /**
     * Starts as loading, so observers see loading until a partner is selected.
     */
    private val mConsentPartnerState = ObservableValue<PartnerState>(PartnerState.PartnerStateLoading())

    val consentPartnerState: LiveData<PartnerState> = mConsentPartnerState

    private val mConsentPartnerCommand = ObservableValue<PartnerCommand>(PartnerCommand.NoPartnerCommand)
    val consentPartnerCommand: LiveData<PartnerCommand> = mConsentPartnerCommand

    fun publishPartnerState() {
        // Nothing shown resets the flag, so once any change is made every later publish writes the
        // partner again.
        if (partnerChanged) {
            // Loading is emitted first, and the loaded state follows only after updatePartner
            // returns.
            mConsentPartnerState.set(PartnerState.PartnerStateLoading())
            viewModelScope.launch {
                consentPartnerDao.updatePartner(partner)
                mConsentPartnerState.set(PartnerState.PartnerStateLoaded(partner, parent))
            }
        } else {
            mConsentPartnerState.set(PartnerState.PartnerStateLoaded(partner, parent))
        }
    }

    /**
     * Determines the consent state of a Partner.
     */
    fun setPartnerConsent(hasConsented: Boolean) {
        partner.consent = hasConsented
        partnerChanged = true
        mConsentPartnerState.set(PartnerState.PartnerStateConsentChanged(partner))
    }

    /**
     * Shows details of a Partner not looking for a consent update.
     */
    fun showPartner() {
        mConsentPartnerState.set(PartnerState.PartnerStateShown(partner))
    }

    /**
     * Selects a Partner
     */
    fun selectPartner(categoryId: String, partnerId: String) {
        viewModelScope.launch {
            // An unknown category id ends the selection without emitting any state.
            val category = consentCategoryDao.getCategory(categoryId) ?: return@launch
            parent = category
            val partners = consentPartnerDao.getPartners(category.id)
            // A null partner list becomes empty, so the lookup below finds nothing.
            parent.partners = partners ?: ArrayList()

            val updated = parent.partners.firstOrNull { it.id == partnerId }
            if (updated != null) {
                partner = updated
            } else if (!::partner.isInitialized) {
                return@launch
            }

            mConsentPartnerState.set(PartnerState.PartnerStateSelected(partner))
        }
    }

    fun onSwitchToggled(switch: CompoundButton) {
        val newConsentState = switch.isChecked

        // With the flag on, switching consent on is undone on the switch and passed to the view as
        // a command, so consent does not change here.
        if (FeatureFlags.CmpGeofencingUpdates.isEnabled() && newConsentState) {
            switch.isChecked = false
            mConsentPartnerCommand.set(PartnerCommand.SetPartnerSwitchChecked(switch, true))
        } else {
            // Only a real difference from the stored consent marks the partner changed, so a
            // repeated toggle causes no database write.
            if (newConsentState != partner.hasConsented()) {
                setPartnerConsent(newConsentState)
            }
        }
    }
}
