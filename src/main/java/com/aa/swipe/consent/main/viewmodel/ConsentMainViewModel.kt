/*
 * Runs the consent screen's load-and-save cycle over three local tables and the consent
 * repository. start reads the profile to set isCMPEnabled, refreshes the tables from the backend,
 * then moves the state from Loading to FetchedUserInfo. On SyncConsents the tables are read back,
 * partners are reattached by category id, and the list is sent. Whether the save button is enabled
 * is kept in its own flow, apart from the screen state. Navigation actions are mapped straight to
 * ConsentCommands.
 */
package com.aa.swipe.consent.main.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.model.ConsentCommand
import com.aa.swipe.consent.main.model.ConsentSaveState
import com.aa.swipe.consent.main.model.ConsentState
import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import consentcategory.ConsentCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The consent screen: loads the member's consent categories from the backend into the local tables, which the
 * category, partner and settings pages edit; saving sends the stored choices back.
 */
class ConsentMainViewModel(
    private val consentSettingsRepo: ConsentSettingsRepository,
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val profileRepo: ProfileRepository,
) : MviViewModel<ConsentState>(ConsentState.Loading) {
    /**
     * Backing flow for saveState. It starts disabled, is set by EnableSave and DisableSave, and is
     * reset to disabled after a successful sync.
     */
    private val mConsentSaveState = MutableStateFlow(ConsentSaveState(saveEnabled = false))

    val saveState: StateFlow<ConsentSaveState> = mConsentSaveState.asStateFlow()

    /**
     * Stays true until a successful profile response with a body overrides it.
     */
    var isCMPEnabled = true

    /**
     * isSaveAllowed, isEditingEnabled, isConsentEnabled and getFreeUser each return isCMPEnabled,
     * so all four change together when start reads the profile.
     */
    fun isSaveAllowed(): Boolean = isCMPEnabled

    fun isEditingEnabled(): Boolean = isCMPEnabled

    fun isConsentEnabled(): Boolean = isCMPEnabled

    fun getFreeUser(): Boolean = isCMPEnabled

    /**
     * The profile is read first so that isCMPEnabled is set before the content shows. A failed
     * response, or one without a body, leaves the flag as it was.
     */
    fun start(context: Context) {
        viewModelScope.launch {
            val profileResponse = profileRepo.loadSelfUser()
            val user = profileResponse.data
            if (profileResponse.isSuccessful && user != null) {
                isCMPEnabled = user.userConsents.canEditCmp
            }
            // The backend's list replaces the stored one; without it the stored choices are shown.
            consentSettingsRepo.fetchConsentList()?.let { storeConsentList(it) }
            // Set after both calls whatever their outcome, so the screen leaves Loading even when
            // the list fetch gave null.
            setState(ConsentState.FetchedUserInfo)
        }
    }

    /**
     * The three tables are cleared first so that rows from an older list cannot linger. Then the
     * categories, each category's partners and each partner's metadata rows are inserted. An empty
     * list leaves all three tables empty.
     */
    private suspend fun storeConsentList(categories: List<ConsentCategory>) {
        consentCategoryDao.deleteAll()
        consentPartnerDao.deleteAll()
        consentPartnerMetadataDao.deleteAll()
        consentCategoryDao.insertAll(categories)
        for (category in categories) {
            consentPartnerDao.insertAll(category.partners)
            category.partners.forEach { partner -> partner.metadata.forEach { consentPartnerMetadataDao.insert(it) } }
        }
    }

    /**
     * On failure the state returns to Idle and the error dialog shows, so the member can try
     * again. On success the save button is disabled and the screen is told to close, so the state
     * stays at Saving.
     */
    private suspend fun syncConsentList() {
        setState(ConsentState.Saving)
        // Attach each stored category's partners before sending
        val categories = consentCategoryDao.getAll().onEach { category ->
            category.partners = consentPartnerDao.getByCategoryId(category.id)
        }
        if (!consentSettingsRepo.saveConsentList(categories)) {
            setState(ConsentState.Idle)
            sendCommand(ConsentCommand.ShowErrorDialog)
            return
        }
        mConsentSaveState.value = ConsentSaveState(saveEnabled = false)
        sendCommand(ConsentCommand.Close(true))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            // SaveConsents only asks for confirmation; the backend is called when the dialog
            // answers with SyncConsents.
            ConsentAction.SaveConsents -> sendCommand(ConsentCommand.ShowAreYouSureDialog)
            ConsentAction.SyncConsents -> syncConsentList()
            ConsentAction.EnableSave -> mConsentSaveState.value = ConsentSaveState(saveEnabled = true)
            ConsentAction.DisableSave -> mConsentSaveState.value = ConsentSaveState(saveEnabled = false)
            ConsentAction.CloseWithSuccess -> sendCommand(ConsentCommand.Close(true))
            ConsentAction.CloseWithFailure -> sendCommand(ConsentCommand.Close(false))
            ConsentAction.ShowConsentSettings -> sendCommand(ConsentCommand.Default)
            ConsentAction.ReturnToCategorySettings -> sendCommand(ConsentCommand.ReturnToCategorySettings)
            is ConsentAction.PersonalizeCategory -> sendCommand(ConsentCommand.GoToCategoryDetails(action.category))
            is ConsentAction.PersonalizePartner -> sendCommand(ConsentCommand.GoToPartnerDetails(action.partner))
            is ConsentAction.ReturnToCategoryDetails ->
                consentCategoryDao.getById(action.categoryId)?.let { sendCommand(ConsentCommand.ReturnToCategoryDetails(it)) }
        }
    }
}
