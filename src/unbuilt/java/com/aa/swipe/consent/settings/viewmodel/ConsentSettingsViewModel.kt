package com.aa.swipe.consent.settings.viewmodel

import android.content.Context
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.repo.ConsentListRequest
import com.aa.swipe.consent.repo.ConsentSettingsRepo
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.util.LiveDataUtils
import com.affinityapps.yuzu.R
import consentsettings.ConsentSettingsAction
import consentsettings.ConsentSettingsEffect
import consentsettings.ConsentSettingsState
import consentmapper.ConsentSettingsMapper
import features.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import piertopier.PierToPierFacade
import settingsconfig.ConfigValue
import consentcategory.ConsentCategory
import java.time.Duration

class ConsentSettingsViewModel(
    private val consentSettingsRepo: ConsentSettingsRepo,
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val trackingComplianceManager: com.aa.swipe.datacollection.TrackingComplianceManager,
    private val userIdProvider: com.aa.swipe.network.id.UserIdProvider,
    private val locationClient: com.aa.swipe.location.LocationClient,
    private val settingsManager: SettingsManager,
    private val pierToPierFacade: PierToPierFacade,
    private val scopeManager: CoroutineScopeManager,
) : MviViewModel<ConsentSettingsState>(ConsentSettingsState.Loading) {

    /**
     * Assigned only in initialize; any method that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentCategories: List<ConsentCategory>
    /**
     * Set only by applyPrivacyLink, to the category keyed "geofence"; it stays null until that
     * runs or when the list has no such key.
     */
    private var doNotSellCategory: ConsentCategory? = null
    private var categoryChanged: Boolean = false
    private var hasLocationPermissions: Boolean = false

    suspend fun saveConsentCategories() {
        consentCategoryDao.insertAll(consentCategories)
        for (category in consentCategories) {
            consentPartnerDao.insertAll(category.partners)
        }
    }

    suspend fun refreshCacheIfExpired(): Boolean {
        if (!FeatureFlags.CmpGeofencingUpdates.isEnabled()) return false
        val cacheConfig: ConfigValue? = settingsManager.getConfig(consentCacheTag)
        val lastCachedTime = if (cacheConfig != null) {
            // Stored values are strings tagged with their value type
            val cachedValue: Any? = when (cacheConfig.valueType) {
                0 -> cacheConfig.value.toBoolean()
                1 -> cacheConfig.value.toLong()
                2 -> cacheConfig.value.toInt()
                else -> cacheConfig.value
            }
            // Only a value stored with type 1 can be the cached time, since the other types never
            // yield a Long; anything else counts as 0 and so as expired.
            cachedValue as? Long ?: 0L
        } else {
            0L
        }
        // With a one-day window, a time stored 23 hours ago is kept and one stored 25 hours ago is
        // cleared. A read inside the window also stamps the current time, so the window restarts
        // from that read.
        return if (lastCachedTime + cacheDuration.toMillis() > System.currentTimeMillis()) {
            settingsManager.putValue(consentCacheTag, System.currentTimeMillis())
            false
        } else {
            // Clearing both tables lets initialize go to the network, because an empty local list
            // is what triggers the remote fetch.
            consentCategoryDao.deleteAll()
            consentPartnerDao.deleteAll()
            settingsManager.putValue(consentCacheTag, System.currentTimeMillis())
            true
        }
    }

    /**
     * The child launch runs only after updateAll returns, and updateAll joins every write, so the
     * new state is sent after all categories are stored.
     */
    fun requestPermissions(allow: Boolean) = viewModelScope.launch(scopeManager.mainContext()) {
        updateAll(allow)
        launch {
            pierToPierFacade.notifyAccepted()
            setViewState(ConsentSettingsState.CategoriesUpdated(consentCategories))
        }
    }

    suspend fun acceptAll() {
        setViewState(ConsentSettingsState.Loading)
        viewModelScope.launch(scopeManager.backgroundContext()) {
            val saveConsentListDto = buildSaveConsentList(true)
            val saveConsentResponse = consentSettingsRepo.saveConsentList(saveConsentListDto, true)
            // Success needs both a successful status and a non-null body; the local copies are
            // cleared only after compliance has been applied.
            if (saveConsentResponse.isSuccessful && saveConsentResponse.body() != null) {
                applyTrackingCompliance()
                consentCategoryDao.deleteAll()
                consentPartnerDao.deleteAll()
                pierToPierFacade.notifyAccepted()
                setViewState(ConsentSettingsState.Completed)
            } else {
                setViewState(ConsentSettingsState.Error)
            }
        }
    }

    suspend fun updateCategoryConsent(consentCategory: ConsentCategory, allow: Boolean) {
        applyCategoryChange(consentCategory, allow)
        doNotSellCategory?.let { geofence ->
            if (allow && !geofence.enabled) {
                applyCategoryChange(geofence, true).join()
            } else if (!allow && geofence.enabled) {
                val anyEnabledOthers = consentCategories
                    .filter { it.key != "geofence" && it.key != "strictly_necessary" }
                    .none { it.enabled }
                if (anyEnabledOthers) {
                    applyCategoryChange(geofence, false).join()
                }
            }
        }
        viewModelScope.launch(scopeManager.mainContext()) {
            pierToPierFacade.notifyAccepted()
            setViewState(ConsentSettingsState.CategoriesUpdated(consentCategories))
        }
    }

    fun isCategoryEnabled(id: String): Boolean {
        // An unknown key counts as granted.
        return consentCategories.firstOrNull { it.key == id }?.granted ?: true
    }

    suspend fun buildSaveConsentList(userConsent: Boolean): SaveConsentListDto {
        val consentListDto = consentSettingsRepo.fetchCategories(userConsent)
        val consentListRequest = ConsentListRequest(
            hashUserId = userIdProvider.currentUserId.value.userId,
            optOut = false,
            appVersion = "8.1.5",
            version = "",
            categories = consentListDto.filter { it.sendable },
        )
        return ConsentSettingsMapper.map(consentListRequest)
    }

    fun initialize(context: Context) {
        hasLocationPermissions = locationClient.hasPermissions(context)
        viewModelScope.launch(scopeManager.mainContext()) {
            val refreshed = refreshCacheIfExpired()
            // A valid cache reads the stored list; after a refresh the tables are empty, so the
            // list comes from the network response.
            val consentListRequest = if (!refreshed) {
                consentSettingsRepo.fetchConsentList(true)
            } else {
                consentSettingsRepo.fetchConsentListResponse().body()
            }
            if (consentListRequest == null) {
                setViewState(ConsentSettingsState.Error)
                return@launch
            }
            // Partners come from the local table per category key, and the list is kept as it was
            // when none are stored.
            consentCategories = consentListRequest.categories

            if (consentCategories.isNotEmpty()) {
                for (category in consentCategories) {
                    consentPartnerDao.findPartners(category.key)?.let {
                        category.partners = it
                    }
                }
            } else {
                // If the list is empty, it is fetched again and stored so that later loads can use
                // the local copy.
                val consentLists = consentSettingsRepo.fetchConsentListResponse()
                consentLists.body()?.let {
                    consentCategories = it.categories
                    saveConsentCategories()
                }
            }

            // This must run before Loaded so that the state carries the linked text and any
            // geofence change it makes.
            applyPrivacyLink(context)
            setViewState(ConsentSettingsState.Loaded(consentCategories))
        }
    }

    fun getConsentCategoryDao() = consentCategoryDao

    fun getConsentPartnerDao() = consentPartnerDao

    fun getConsentSettingsRepo() = consentSettingsRepo

    fun getPierToPierFacade() = pierToPierFacade

    suspend fun onCategoryChanged(consentCategory: ConsentCategory) {
        // The flag is set by applyCategoryChange, so a persist and notify happen only after some
        // toggle has been applied.
        if (categoryChanged) {
            setViewState(ConsentSettingsState.Loading)
            viewModelScope.launch(scopeManager.backgroundContext()) {
                consentCategoryDao.insertAll(consentCategories)
                consentCategories.forEach { consentCategory ->
                    consentPartnerDao.insertAll(consentCategory.partners)
                }
            }
            pierToPierFacade.notifyAccepted()
        }
        setViewState(ConsentSettingsState.CategoryChanged(consentCategory))
    }

    suspend fun rejectAll() {
        setViewState(ConsentSettingsState.Loading)
        viewModelScope.launch(scopeManager.backgroundContext()) {
            val saveConsentListDto = buildSaveConsentList(false)
            val saveConsentResponse = consentSettingsRepo.saveConsentList(saveConsentListDto, true)
            if (saveConsentResponse.isSuccessful && saveConsentResponse.body() != null) {
                applyTrackingCompliance()
                consentCategoryDao.deleteAll()
                consentPartnerDao.deleteAll()
                pierToPierFacade.notifyRejected()
                setViewState(ConsentSettingsState.Completed)
            } else {
                setViewState(ConsentSettingsState.Error)
            }
        }
    }

    suspend fun applyPrivacyLink(context: Context) {
        var anyEnabledOthers = false
        for (category in consentCategories) {
            if (category.key != "strictly_necessary") {
                if (category.key == "geofence") {
                    doNotSellCategory = category
                } else if (category.enabled) {
                    anyEnabledOthers = true
                }
            }
        }

        doNotSellCategory?.apply {
            val privacyPolicyText = context.getString(R.string.privacy_policy)
            text = LiveDataUtils.linkify(text, openInTab = false) { _, url ->
                viewModelScope.launch {
                    emitEffect(ConsentSettingsEffect.OpenLink(privacyPolicyText, url, true))
                }
            }

            // Enable the geofence category when at least one other optional category is enabled
            if (anyEnabledOthers && !enabled) {
                applyCategoryChange(this, true).join()
                pierToPierFacade.notifyAccepted()
            }
        }
    }

    suspend fun onCategorySwitchChanged(category: ConsentCategory, button: CompoundButton) {
        val isChecked = button.isChecked
        val enabled = isCategoryEnabled(category.key)
        // With the flag on, a switch turned on for a category not yet granted is put back off and
        // a RevertSwitch effect is sent. Nothing is stored.
        if (FeatureFlags.CmpGeofencingUpdates.isEnabled() && isChecked && !enabled) {
            button.isChecked = false
            emitEffect(ConsentSettingsEffect.RevertSwitch(button, category, true))
        } else if (isChecked != enabled) {
            updateCategoryConsent(category, isChecked)
        }
    }

    suspend fun onMainSwitchChanged(button: CompoundButton) {
        // The main switch cannot be turned off; it is set back on and the UI is told to revert it.
        if (!button.isChecked) {
            button.isChecked = true
            emitEffect(ConsentSettingsEffect.RevertMainSwitch(button, true))
        } else {
            requestPermissions(false)
        }
    }

    suspend fun updateAll(allow: Boolean) {
        for (category in consentCategories) {
            // The strictly_necessary category is left unchanged.
            if (category.key != "strictly_necessary") {
                applyCategoryChange(category, allow).join()
            }
        }
    }

    suspend fun applyCategoryChange(consentCategory: ConsentCategory, allow: Boolean): Job {
        categoryChanged = true
        consentCategories.find { it.key == consentCategory.key }?.let {
            // Only switchable categories change their enabled state, but the partners' allowed
            // flag is always overwritten.
            if (consentCategory.switchable) {
                it.enabled = allow
            }
            for (partner in it.partners) {
                partner.allowed = allow
            }
        }
        // Writes the whole list, not just the changed category. Callers that must see the write
        // finish join the returned Job.
        return viewModelScope.launch(scopeManager.backgroundContext()) {
            consentCategoryDao.insertAll(consentCategories)
            for (category in consentCategories) {
                consentPartnerDao.insertAll(category.partners)
            }
        }
    }

    suspend fun applyTrackingCompliance() {
        trackingComplianceManager.applyCompliance(hasLocationPermissions)
    }

    suspend fun requestLocationPrompt() {
        emitEffect(ConsentSettingsEffect.LocationPrompt)
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConsentSettingsAction.AcceptAll -> acceptAll()
            is ConsentSettingsAction.RejectAll -> rejectAll()
            is ConsentSettingsAction.CategoryChanged -> onCategoryChanged(action.category)
            is ConsentSettingsAction.CategoryConsentChanged -> updateCategoryConsent(
                action.category,
                action.allow,
            )
            is ConsentSettingsAction.CategorySwitchChanged -> onCategorySwitchChanged(
                action.category,
                action.button,
            )
            is ConsentSettingsAction.MainSwitchChanged -> onMainSwitchChanged(action.button)
            is ConsentSettingsAction.AllowPermissions -> requestPermissions(action.allow)
            is ConsentSettingsAction.LocationPrompt -> requestLocationPrompt()
        }
    }

    companion object {
        private const val consentCacheTag = "CMP_CONSENT_CACHE_TAG"
        /**
         * A consent cache older than this is cleared on the next load.
         */
        private val cacheDuration: Duration = Duration.ofDays(1)
    }
}
