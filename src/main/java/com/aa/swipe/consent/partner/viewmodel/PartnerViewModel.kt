/*
 * Backs a screen that shows one consent partner of a category. loadPartner reads the category, its
 * partners and the chosen partner's metadata from the DAOs, then publishes Loaded. Turning the
 * switch on asks the UI for a consent dialog, while turning it off records the withdrawal and
 * publishes SaveEnabled. emitPartnerState writes the partner to the database only if it changed,
 * then publishes ReturnToCategory. loadPartner must have assigned partner and parent before
 * emitPartnerState or onConsentChanged runs, or the lateinit access throws.
 */
package com.aa.swipe.consent.partner.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.analytics.util.setValueOnMain
import consentcategory.ConsentCategory
import consentpartner.ConsentPartner
import consentpartner.ConsentPartnerCommand
import consentpartner.ConsentPartnerState
import consentpartner.PartnerItem
import kotlinx.coroutines.launch
import livedata.MutableState

class PartnerViewModel(
    val consentCategoryDao: ConsentCategoryDao,
    val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao
) : ViewModel() {

    private lateinit var parent: ConsentCategory
    private lateinit var partner: ConsentPartner
    /**
     * Set only by onConsentChanged and never reset here. emitPartnerState checks it to decide
     * whether to insert.
     */
    private var partnerChanged = false
    private val mConsentPartnerState = MutableState<ConsentPartnerState>(ConsentPartnerState.Initial())
    val consentPartnerState: LiveData<ConsentPartnerState> = mConsentPartnerState

    private val mConsentPartnerCommand = MutableState<ConsentPartnerCommand>(ConsentPartnerCommand.Idle)
    val consentPartnerCommand: LiveData<ConsentPartnerCommand> = mConsentPartnerCommand

    fun emitPartnerState() {
        if (partnerChanged) {
            // Initial replaces the previous state while insert runs. ReturnToCategory is published
            // only after the insert returns.
            mConsentPartnerState setValueOnMain ConsentPartnerState.Initial()
            viewModelScope.launch {
                consentPartnerDao.insert(partner)
                mConsentPartnerState setValueOnMain ConsentPartnerState.ReturnToCategory(
                    partner,
                    parent
                )
            }
        } else mConsentPartnerState setValueOnMain ConsentPartnerState.ReturnToCategory(
            partner,
            parent
        )
    }

    fun onConsentChanged(hasConsented: Boolean) {
        // The object is changed in place. It is the same instance found in parent.partners, so
        // that list also sees the new consent.
        partner.userConsent = hasConsented
        partnerChanged = true
        mConsentPartnerState setValueOnMain ConsentPartnerState.SaveEnabled(partner)
    }

    fun onPartnerItemSelected(item: PartnerItem) {
        mConsentPartnerCommand setValueOnMain ConsentPartnerCommand.OpenUrl(item.url)
    }

    fun loadPartner(categoryId: String, partnerId: String) {
        viewModelScope.launch {
            consentCategoryDao.getById(categoryId)?.also { category ->
                parent = category
                val items = consentPartnerDao.getByCategoryId(category.id)
                // The list is stored on parent, so ReturnToCategory later carries the category
                // together with its partners.
                category.partners = items
                // If no partner matches, Loaded carries whichever partner was assigned before, and
                // nothing is emitted when none was.
                category.partners.find { it.id == partnerId }?.also {
                    partner = it
                }
                if (!::partner.isInitialized) return@launch
                mConsentPartnerState setValueOnMain ConsentPartnerState.Loaded(
                    partner,
                    consentPartnerMetadataDao.getByPartnerId(partner.id)
                )
            }
        }
    }

    fun onConsentSwitchToggled(switch: CompoundButton) {
        val isChecked = switch.isChecked
        if (isChecked) {
            // Granting consent is not applied directly; the switch is reset and a dialog is requested
            switch.isChecked = false
            mConsentPartnerCommand setValueOnMain (ConsentPartnerCommand.ShowConsentDialog(
                switch,
                true
            ))
        } else if (isChecked != partner.userConsent) {
            onConsentChanged(isChecked)
        }
    }

}
