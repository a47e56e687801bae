/*
 * Backs the profile settings screen: it loads the seek, dating, social and user data, turns screen
 * actions into state and one-shot effects, and writes setting changes back through the
 * repositories. loadProfileSettings publishes either ErrorState or LoadedState, followed by a
 * SettingsLoaded effect. It also caches the share text and URL that the share actions later read,
 * so a share action before a successful load sends nulls. Toggle writes go through
 * updateUserSetting, which refreshes user settings and reloads app config only when the write
 * succeeds. Account deletion eligibility and deletion results are published through
 * ObservableValue fields, not through MVI state.
 */
package com.aa.swipe.settings2.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.core.configuration.AppConfig2
import com.aa.swipe.core.configuration.ConfigurationType
import com.aa.swipe.data.request.SitePreferences
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.config.domain.LoadAppConfigUseCase
import com.aa.swipe.main.config.repo.AppConfigurationRepository
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.model.User
import com.aa.swipe.model.VersionInfo
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.settings.SettingsHolder
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.util.Prefs
import attribute.AppUseIntentType
import app.premium.ratecard.SourceEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import observable.ObservableValue
import profilesettings.ProfileSettingsAction
import profilesettings.ProfileSettingsEffect
import profilesettings.ProfileSettingsState
import search.SearchMode
import seek.SeekSource
import settingpath.SettingPath
import usersetting.SettingKey
import usersetting.SettingValue
import version.VersionRepository
import visibility.ProfileVisibility

/**
 * Starts in ProfileSettingsState.InitialState and receives every repository and manager through
 * its constructor.
 */
class ProfileSettingsViewModel(
    versionRepository: VersionRepository,
    private var coroutineScopeManager: CoroutineScopeManager,
    private val profileRepo: ProfileRepository,
    private val userSettingsManager: UserSettingsManager,
    private val userSettingsRepo: UserSettingsRepository,
    private val loadAppConfig: LoadAppConfigUseCase,
    private val appConfiguration: AppConfigurationRepository,
    private val userIdProvider: UserIdProvider,
    private val prefs: Prefs,
    private val memberManager: MemberManager,
) : MviViewModel<ProfileSettingsState>(ProfileSettingsState.InitialState) {

    /**
     * Written only by setClear.
     */
    private var clear = false
    private var sitePreferences: SitePreferences? = null
    /**
     * Read once when the ViewModel is built.
     */
    val versionInfo: VersionInfo = versionRepository.getVersionInfo()

    private var ignoreAdsChange = true

    /**
     * Null until loadProfileSettings succeeds, and also null when the stored setting does not come
     * back as a string.
     */
    private var shareText: String? = null
    private var shareUrl: String? = null

    /**
     * Read-only view of the same config flow that updateAdsEnabled emits into, so the screen sees
     * every write and every revert.
     */
    val adsEnabled = appConfiguration.adsEnabledFlow().asStateFlow()

    private val mStopLiveSettingVisible = MutableLiveData(false)
    private val stopLiveSettingVisible: LiveData<Boolean> = mStopLiveSettingVisible

    /**
     * Starts visible unless prefs already record the badge as dismissed; LearnMoreCmpClicked hides
     * it.
     */
    private val mCMPBadgeVisible = MutableStateFlow(!prefs.isCmpBadgeDismissed())
    val cmpBadgeVisible = mCMPBadgeVisible.asStateFlow()

    /**
     * Seeded with the current config value and then kept in sync by the collector that
     * loadProfileSettings starts.
     */
    val userVisibility = MutableStateFlow(appConfiguration.profileVisibilityFlow().value)

    /**
     * Reads the configuration on first access and keeps that value afterwards.
     */
    val monetizationlevel: ConfigurationType by lazy {
        SettingsHolder.getConfiguration()
    }

    /**
     * The last six characters of the user id at first access; a shorter id comes back whole, so
     * "abc" stays "abc".
     */
    val lastSix: String by lazy {
        userIdProvider.currentUserId.value.userId.takeLast(6)
    }

    /**
     * Starts false and is written only by checkDeleteAccountEligibility.
     */
    var isUserEligibleToDeleteAccount = ObservableValue(false)
        private set
    var accountDeletedSuccessfully = ObservableValue(false)
        private set

    /**
     * Publishes isSuccessful before logging, so observers see false whenever the delete call
     * fails.
     */
    suspend fun deleteAccount() {
        val response = profileRepo.deleteAccount()
        LiveDataUtils.set(accountDeletedSuccessfully, response.isSuccessful)
        if (response.isSuccessful) {
            Logger.d("SettingsActivity", "Successfully deleted account")
        } else {
            Logger.e("SettingsActivity", Exception("Failed to delete account."), "Failed to delete account.")
        }
    }

    /**
     * Members are marked ineligible without any network call.
     */
    suspend fun checkDeleteAccountEligibility() {
        if (memberManager.isMember()) {
            LiveDataUtils.set(isUserEligibleToDeleteAccount, false)
            return
        }
        val response = profileRepo.getDeleteEligibility()
        // Missing data counts as ineligible, so a failed call with null data publishes false
        // before the error is logged.
        val eligibleToDelete = response.data?.getIsEligible() ?: false
        LiveDataUtils.set(isUserEligibleToDeleteAccount, eligibleToDelete)
        if (response.isSuccessful) {
            Logger.d("SettingsActivity", "Successfully retrieved delete account eligibility")
        } else {
            Logger.e("SettingsActivity", Exception("Failed to retrieve delete account eligibility."), "Failed to retrieve delete account eligibility.")
        }
    }

    /**
     * Launches two independent coroutines, so the visibility collector keeps running even when the
     * settings fetch fails; each call adds another collector.
     */
    fun loadProfileSettings() {
        val profileVisibilityFlow = appConfiguration.profileVisibilityFlow()
        viewModelScope.launch {
            profileVisibilityFlow.collect {
                // Stops the collector between emissions once viewModelScope is cancelled.
                currentCoroutineContext().ensureActive()
                Logger.d("VISIBILITY", it.name)
                userVisibility.value = it
            }
        }
        viewModelScope.launch {
            var seekSettings = listOf<ProfileSettingModel>()
            var datingSettings = listOf<ProfileSettingModel>()
            var socialSettings = listOf<ProfileSettingModel>()
            // The fetches run one after another, not in parallel.
            val pSSeek = profileRepo.fetchSettings(SeekSource.Seek)
            // Social is added only when that mode is enabled, so the success check below covers
            // only the modes actually fetched.
            val responses = HashMap<SearchMode, ApiResponse<ProfileSettingResponse>>()
            responses[SearchMode.Dating] = profileRepo.fetchDatingSettings()
            if (AppConfig2.get().getEnabledModes().contains(SearchMode.Social)) {
                responses[SearchMode.Social] = profileRepo.fetchSocialSettings()
            }
            val userResponse = profileRepo.fetchUser()
            // Each fetched mode needs both success and data; for example, a Social call that
            // succeeds with null data makes this false and leads to ErrorState.
            val allSettingsLoaded = responses.values.all { it.isSuccessful && it.data != null }

            // The seek and user calls are checked only for success, so seek data that is null
            // still loads, with empty seek settings and a null version.
            if (!pSSeek.isSuccessful ||
                !allSettingsLoaded ||
                !userResponse.isSuccessful
            ) {
                setState(ProfileSettingsState.ErrorState)
                return@launch
            }
            // settingAsString returns null for any value that is not stored as a string type, and
            // that disables sharing.
            shareText = settingAsString(userSettingsManager.getSettingValue(SettingKey.AppShareDownloadText))
            shareUrl = settingAsString(userSettingsManager.getSettingValue(SettingKey.AppShareUrl))

            // Both parts must be non-blank; text "Join" with a blank URL gives false.
            val shareEnabled = !(shareText.isNullOrBlank() || shareUrl.isNullOrBlank())
            var seekVersion: Int? = null
            pSSeek.data?.apply {
                seekSettings = this.settings
                seekVersion = this.version
            }
            responses[SearchMode.Dating]?.data?.apply {
                datingSettings = this.settings
            }
            responses[SearchMode.Social]?.data?.apply {
                socialSettings = this.settings
            }
            // Derived from the user fetched above, not from the settings responses.
            val hasAppUseIntent = hasAppUseIntent(userResponse.data)

            // Emit state
            setState(ProfileSettingsState.LoadedState(appConfiguration.cmpDismissedFlow().value, shareEnabled))

            // The setting lists go out as a one-shot effect, while the state carries only the CMP
            // flag and whether sharing is enabled.
            sendEffect(
                ProfileSettingsEffect.SettingsLoaded(
                    seekSettings = seekSettings,
                    datingSettings = datingSettings,
                    socialSettings = socialSettings,
                    hasAppUseIntent = hasAppUseIntent,
                    version = seekVersion,
                ),
            )
        }
    }

    /**
     * Only the first attribute whose type matches the AppUseIntent code is inspected; it counts as
     * true when any of its selections equals 1587. A null user, no attributes or no match all give
     * false.
     */
    fun hasAppUseIntent(user: User?): Boolean {
        return user
            ?.userProfileAttributes
            ?.firstOrNull { it.type == AppUseIntentType.AppUseIntent.code }
            ?.selections
            ?.any { it.value == 1587 } ?: false
    }

    fun setClear(clear: Boolean) {
        this.clear = clear
    }

    /**
     * Does nothing when the flow already holds the requested value. Free non-members under an
     * ads-enabled configuration get a CTA effect instead, and the flow is set back to true.
     */
    suspend fun updateAdsEnabled(checked: Boolean) {
        var newCheckedState = true
        if (appConfiguration.adsEnabledFlow().value == checked) return
        if (SettingsHolder.getConfiguration().isAdsEnabled() && !memberManager.isMember()) {
            sendEffect(ProfileSettingsEffect.CtaNavigation(SourceEvent.ADS_CTA))
        } else {
            val updateWorked = updateUserSetting(SettingPath.DisplayAds, checked)
            // On failure the result is the opposite of what was requested; checked=false with a
            // failed write emits true.
            newCheckedState = if (updateWorked) {
                checked
            } else if (checked) {
                false
            } else {
                true
            }
        }
        // Reached on every path that gets past the early return, so the toggle is always re-synced
        // with the result.
        appConfiguration.adsEnabledFlow().emit(newCheckedState)
    }

    /**
     * Returns a Deferred that finishes immediately, with no request and no refresh, when Social
     * mode is disabled.
     */
    fun updateDatingToggle(isDatingToggleEnabled: Boolean): Deferred<Unit> = viewModelScope.async {
        if (!AppConfig2
                .get()
                .getEnabledModes()
                .contains(SearchMode.Social)
        ) {
            return@async
        }
        // Sends 1588 when the toggle is on and 1587 when it is off, both for setting 414.
        var optionValue = 1587
        if (isDatingToggleEnabled) {
            optionValue = 1588
        }

        val response =
            profileRepo.updateProfileSettings(
                listOf(
                    ProfileSettingDTO(
                        id = 414,
                        selections = listOf(
                            ProfileSettingSelectionDTO(
                                value = optionValue,
                            ),
                        ),
                    ),
                ),
            )

        if (response.isSuccessful) {
            Logger.d("SettingsActivity", "Successfully updated profile filters.")
        } else {
            Logger.e("SettingsActivity", Exception("App Use Intent failed to update."), "App Use Intent failed to update.")
        }
        // Runs whether or not the update succeeded.
        profileRepo.refresh()
    }

    /**
     * Only starts the work in viewModelScope; callers must await the Deferred to know when the
     * write and the refresh are done.
     */
    suspend fun updateSearchPreferences(searchCriteria: SearchCriteria): Deferred<Unit> = viewModelScope.async {
        // Age goes as one setting with two selections, min before max, followed by distance and
        // gender; the value order is the order in which the selections are built.
        val response =
            profileRepo.updateSearchPreferenceSettings(
                listOf(
                    ProfileSettingDTO(
                        id = -1001,
                        multiOption = false,
                        selections = listOf(
                            ProfileSettingSelectionDTO(
                                value = searchCriteria.minAge,
                            ),
                            ProfileSettingSelectionDTO(
                                value = searchCriteria.maxAge,
                            ),
                        ),
                    ),
                    ProfileSettingDTO(
                        id = -1002,
                        multiOption = false,
                        selections = listOf(
                            ProfileSettingSelectionDTO(
                                value = searchCriteria.distance,
                            ),
                        ),
                    ),
                    ProfileSettingDTO(
                        id = -1003,
                        multiOption = false,
                        selections = listOf(
                            ProfileSettingSelectionDTO(
                                value = searchCriteria.gender.value,
                            ),
                        ),
                    ),
                ),
            )

        if (response.isSuccessful) {
            Logger.d("SwipeApplication", "Successfully updated profile filters.")
        } else {
            Logger.e("SwipeApplication", Exception("Profile filters failed to update."), "Profile filters failed to update.")
        }
        profileRepo.refresh()
    }

    /**
     * Returns early when the visibility is unchanged. Otherwise it writes the mapped value and
     * ignores the result; userVisibility changes only if the reloaded config emits a new value to
     * the collector.
     */
    suspend fun updateVisibility(visible: Boolean) {
        if (appConfiguration.profileVisibilityFlow().value.isVisible() == visible) {
            return
        }

        val visibility = if (visible) ProfileVisibility.Visible else ProfileVisibility.Hidden
        updateUserSetting(SettingPath.ProfileVisibility, visibility.value)
    }

    /**
     * Like updateSearchPreferences, but it sends only distance and age, in that order and without
     * gender, to the search filter endpoint.
     */
    suspend fun updateSearchFilters(searchCriteria: SearchCriteria): Deferred<Unit> = viewModelScope.async {
        val response =
            profileRepo.updateSearchFilterSettings(
                listOf(
                    ProfileSettingDTO(
                        id = -1002,
                        multiOption = false,
                        selections = listOf(
                            ProfileSettingSelectionDTO(
                                value = searchCriteria.distance,
                            ),
                        ),
                    ),
                    ProfileSettingDTO(
                        id = -1001,
                        multiOption = false,
                        selections = listOf(
                            ProfileSettingSelectionDTO(
                                value = searchCriteria.minAge,
                            ),
                            ProfileSettingSelectionDTO(
                                value = searchCriteria.maxAge,
                            ),
                        ),
                    ),
                ),
            )

        if (response.isSuccessful) {
            Logger.d("SwipeApplication", "Successfully updated profile filters.")
        } else {
            Logger.e("SwipeApplication", Exception("Profile filters failed to update."), "Profile filters failed to update.")
        }
        profileRepo.refresh()
    }

    /**
     * Wraps a single change in a one-item list. On success it refreshes user settings before
     * reloading app config, so the config loads against fresh settings. A failed write skips both
     * steps and returns false.
     */
    private suspend fun updateUserSetting(path: SettingPath, newValue: Any): Boolean {
        val userSetting = UserSettingsUpdateDto(
            path = path,
            value = newValue,
        )
        val worked = userSettingsRepo.updateSettings(listOf(userSetting))
        if (worked) {
            userSettingsRepo.refreshUserSettings()
            loadAppConfig.load()
        }
        return worked
    }

    /**
     * Most actions map straight to an effect. VisibilityChanged and AdsChanged suspend until their
     * network writes finish, and LearnMoreCmpClicked changes badge state as well.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ProfileSettingsAction.AppUseIntentClicked ->
                sendEffect(ProfileSettingsEffect.AppUseIntentNavigation)
            is ProfileSettingsAction.PremiumCtaClicked ->
                sendEffect(ProfileSettingsEffect.CtaNavigation(SourceEvent.PREMIUM_CTA))
            is ProfileSettingsAction.BackPressed ->
                sendEffect(ProfileSettingsEffect.NavigateBack)
            is ProfileSettingsAction.SeekClicked ->
                sendEffect(ProfileSettingsEffect.SeekNavigation)
            is ProfileSettingsAction.ShareClicked ->
                sendEffect(ProfileSettingsEffect.ShareContent(shareText, shareUrl))
            is ProfileSettingsAction.SearchChanged ->
                sendEffect(ProfileSettingsEffect.SearchNavigation)
            is ProfileSettingsAction.PrivacyClicked ->
                sendEffect(ProfileSettingsEffect.PrivacyNavigation)
            is ProfileSettingsAction.MoreClicked ->
                sendEffect(ProfileSettingsEffect.MoreNavigation)
            is ProfileSettingsAction.DeleteAccountClicked ->
                sendEffect(ProfileSettingsEffect.DeleteAccountNavigation)
            is ProfileSettingsAction.LogoutClicked ->
                sendEffect(ProfileSettingsEffect.LogoutNavigation)
            is ProfileSettingsAction.HelpClicked ->
                sendEffect(ProfileSettingsEffect.HelpNavigation)
            is ProfileSettingsAction.ProfileEditRequested -> sendEffect(ProfileSettingsEffect.ProfileEditEffect)
            is ProfileSettingsAction.ShareRequested -> sendEffect(ProfileSettingsEffect.ShareContent(shareText, shareUrl))
            is ProfileSettingsAction.DatingToggleRequested -> sendEffect(ProfileSettingsEffect.DatingToggleEffect)
            is ProfileSettingsAction.ReloadRequested -> sendEffect(ProfileSettingsEffect.ReloadEffect)
            is ProfileSettingsAction.AppUseIntentRequested -> sendEffect(ProfileSettingsEffect.AppUseIntentEffect)
            is ProfileSettingsAction.DeleteAccountRequested -> sendEffect(ProfileSettingsEffect.DeleteAccountEffect)
            is ProfileSettingsAction.VisibilityChanged -> {
                // handleAction does not return until the visibility write and any reload have
                // completed.
                updateVisibility(action.visible)
            }
            is ProfileSettingsAction.SeekRequested -> sendEffect(ProfileSettingsEffect.SeekEffect)
            is ProfileSettingsAction.SearchRequested -> sendEffect(ProfileSettingsEffect.SearchEffect)
            is ProfileSettingsAction.VisibilityRequested -> sendEffect(ProfileSettingsEffect.VisibilityEffect)
            is ProfileSettingsAction.AdsChanged -> {
                updateAdsEnabled(action.enabled)
            }
            is ProfileSettingsAction.LearnMoreCmpClicked -> {
                // The badge is hidden before the effect is sent, so it is already gone when the
                // effect is handled.
                mCMPBadgeVisible.value = false
                sendEffect(ProfileSettingsEffect.AdsEffect)
            }
        }
    }

    // Parses the raw setting by its type code; only string-typed values are returned
    private fun settingAsString(setting: SettingValue?): String? {
        return setting?.let {
            // Codes 0, 1, 2, 4 and 5 are converted to non-string values, and any other code keeps
            // the raw text. Type 2 with "5" becomes Int 5 and gives null, while type 7 with "hi"
            // returns "hi".
            val optionalBoolean = when (it.type) {
                0 -> it.value.toBoolean()
                // toLong and toInt throw NumberFormatException on text that is not numeric,
                // whereas codes 4 and 5 give null instead.
                1 -> it.value.toLong()
                2 -> it.value.toInt()
                4 -> it.value.toDoubleOrNull()
                5 -> it.value.toFloatOrNull()
                else -> it.value
            }

            // Every converted boolean or number ends up as null here.
            if (optionalBoolean is String) {
                optionalBoolean
            } else {
                null
            }
        }
    }
}
