package com.aa.swipe.consent.main.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.repo.ConsentListRequest
import com.aa.swipe.consent.repo.ConsentSettingsRepo
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.Prefs
import consentcategory.ConsentCategory
import consentmain.ConsentInternalActions
import consentmain.ConsentSaveState
import consentmain.ConsentUiEvent
import consentmain.ConsentViewModelEvents
import consentmapper.ConsentSettingsMapper
import consentpartner.ConsentPartner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConsentViewModel(
    private val consentSettingsRepo: ConsentSettingsRepo,
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val userIdProvider: UserIdProvider,
    private val profileRepo: ProfileRepository,
    private val prefs: Prefs,
    private val locationClient: LocationClient,
) : MviViewModel<ConsentUiEvent>(ConsentUiEvent.Loading) {
    private val mConsentSaveState =
        MutableStateFlow<ConsentSaveState>(ConsentSaveState.Idle)

    val consentSaveState: StateFlow<ConsentSaveState> = mConsentSaveState.asStateFlow()

    /**
     * Stays true until a successful profile response with a body overrides it.
     */
    var isCMPEnabled = true
    private var hasLocationPermissions = false

    private suspend fun resetSaveState() {
        mConsentSaveState.value = ConsentSaveState.Idle
    }

    private suspend fun setSaveStateError() {
        mConsentSaveState.value = ConsentSaveState.Error
    }

    fun start(context: Context) {
        // Read once, before the coroutine starts. syncConsentList relies on this stored value.
        hasLocationPermissions = locationClient.hasLocationPermissions(context)
        viewModelScope.launch {
            val profileResponse = profileRepo.fetchProfile(cached = true)
            val user = profileResponse.body
            if (profileResponse.isSuccessful && user != null) {
                isCMPEnabled = user.userConsents.canEditCmp
            }
            val consents = consentSettingsRepo.fetchConsentList(cached = true)
            // The network fetch runs only when there is no cached list or it has no categories.
            // Loaded is sent either way.
            if (consents == null || consents.categories.isEmpty()) {
                consentSettingsRepo.fetchConsents()
            }
            sendEvent(ConsentUiEvent.Loaded)
        }
        // Runs right away, without waiting for loading, and even if the profile or consent fetch
        // fails.
        prefs.setLocationPromptShown(true)
    }

    private suspend fun startSave() {
        // Clearing an earlier Error makes later save events report results again instead of asking
        // for a retry. This path itself always reports a failed result.
        mConsentSaveState.value = ConsentSaveState.Idle
        saveConsent(false)
    }

    private suspend fun saveCategoryChange(category: ConsentCategory) {
        dispatch(ConsentInternalActions.CategoryPersist(category))
        sendEvent(ConsentUiEvent.CategoryChanged)
    }

    private suspend fun savePartnerChange(partner: ConsentPartner) {
        dispatch(ConsentInternalActions.PartnerPersist(partner))
        sendEvent(ConsentUiEvent.PartnerChanged)
    }

    private suspend fun deleteCategoryChange(category: ConsentCategory) {
        dispatch(ConsentInternalActions.CategoryDelete(category))
        sendEvent(ConsentUiEvent.CategoryChanged)
    }

    private suspend fun acceptAllPartners() {
        dispatch(ConsentInternalActions.AcceptAll)
        sendEvent(ConsentUiEvent.Dismissed)
    }

    private suspend fun syncConsentList() {
        mConsentSaveState.value = ConsentSaveState.Idle
        sendEvent(ConsentUiEvent.SyncStarted)

        // Attach each stored category's partners before building the request
        val categories = consentCategoryDao.getAllCategories().onEach { category ->
            consentPartnerDao.getPartnersForCategory(category.id)?.let { partners ->
                category.partners = partners
            }
        }

        // The user id is whatever the flow holds at the moment of the call.
        val consentList = ConsentListRequest(
            userId = userIdProvider.currentUserId.value.userId,
            consentFlag = false,
            cmpVersion = "8.1.5",
            consentString = "",
            categories = categories,
        )

        val dto = ConsentSettingsMapper.toDto(consentList)
        val result = consentSettingsRepo.saveConsentList(dto, true)

        // On failure the state stays at Error, so a later SaveSuccessEvent or SaveFailureEvent
        // dispatches RetrySave instead of a result. Tracking is not updated on this path.
        if (!result.isSuccessful) {
            sendEvent(ConsentUiEvent.Dismissed)
            mConsentSaveState.value = ConsentSaveState.Error
            dispatch(ConsentInternalActions.SyncFailed)
            return
        }

        // Runs only after the server accepts the list. It uses the permission value read in
        // start(), so a grant or revoke since then is not seen here.
        trackingComplianceManager.updateTracking(hasLocationPermissions)
        saveConsent(true)
    }

    private suspend fun onDismiss() {
        dispatch(ConsentInternalActions.DismissAction)
        sendEvent(ConsentUiEvent.Dismissed)
    }

    private suspend fun processSave(success: Boolean) {
        // A failed sync asks for a retry instead of reporting a result
        if (mConsentSaveState.value == ConsentSaveState.Error) {
            dispatch(ConsentInternalActions.RetrySave)
        } else {
            saveConsent(success)
        }
    }

    private suspend fun saveConsent(success: Boolean) {
        // A failed save refetches consents before the failed result is dispatched.
        if (!success) consentSettingsRepo.fetchConsents()
        dispatch(ConsentInternalActions.SaveResult(success))
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            ConsentViewModelEvents.SetSaveStateErrorEvent -> setSaveStateError()
            ConsentViewModelEvents.ResetSaveStateEvent -> resetSaveState()
            ConsentViewModelEvents.SaveCompleteEvent -> startSave()
            ConsentViewModelEvents.SaveFailureEvent -> processSave(false)
            ConsentViewModelEvents.SaveSuccessEvent -> processSave(true)
            ConsentViewModelEvents.DismissEvent -> onDismiss()
            is ConsentViewModelEvents.CategoryChangeEvent -> saveCategoryChange(action.category)
            ConsentViewModelEvents.AcceptAllEvent -> acceptAllPartners()
            is ConsentViewModelEvents.PartnerChangeEvent -> savePartnerChange(action.partner)
            is ConsentViewModelEvents.CategoryDeleteEvent -> deleteCategoryChange(action.category)
            ConsentViewModelEvents.SyncConsentsEvent -> syncConsentList()
        }
    }
}
