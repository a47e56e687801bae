/*
 * Drives the settings screen as an MVI view model. loadSettings fetches the seek, dating and (when
 * offered) social profile settings plus the self user, then publishes either an error state or a
 * loaded state, followed by a command carrying the setting categories. User taps reach
 * handleAction, and most become one-off SettingsCommand values for the screen to carry out. The
 * ads and profile visibility toggles instead write a user setting, then reload user settings and
 * the app configuration. Flags come from the shared AppConfiguration, some cached once through
 * lazy and some kept as live flows.
 */
package com.aa.swipe.settings2.vm

import androidx.lifecycle.viewModelScope
import com.elvodex.advancedfilters.domain.AvailableUseCase
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.model.User
import com.aa.swipe.model.VersionInfo
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.id.UserIdValue
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.settings.StopLiveSettingsOption
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.model.SettingsCommand
import com.aa.swipe.settings2.model.SettingsState
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.setValueOnMain
import app.dispatchers.DispatcherProvider
import features.FeatureFlags
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import registration.AccountRegistrationType
import attributes.AttributeType
import visibility.ProfileVisibility
import app.profile.settings2.ProfileSettingUsage
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import search.SearchMode
import settings.SettingType
import settings.UserSetting
import livedata.MutableState
import subscriptions.SubscriptionType
import usersettings.UserSettingPath
import app.version.VersionInfoProvider

/**
 * Starts in SettingsState.Loading and stays there until loadSettings finishes its network calls.
 * After that, the state is either Error or ProfileSettingsLoaded.
 */
class SettingsViewModel(
    versionRepository: VersionInfoProvider,
    private var coroutineScopeManager: DispatcherProvider,
    private val profileRepo: ProfileRepository,
    private val userSettingsManager: UserSettingsManager,
    private val userSettingsRepo: UserSettingsRepository,
    private val billingRepository: BillingRepository,
    private val loadAppConfig: AppConfigLoader,
    private var stopLiveSettingsOption: StopLiveSettingsOption? = null,
    private val appConfiguration: AppConfiguration,
    private val userIdProvider: UserIdProvider,
    private val prefs: UserPreferenceStore,
    private val memberManager: MemberManager,
    private val advancedFilterAvailabilityUseCase: AvailableUseCase,
) : MviViewModel<SettingsState>(SettingsState.Loading) {

    /**
     * This flag and the three below stay false until loadSettings computes them. Read them only
     * after it has been called.
     */
    var showAdvancedFilterUpsell: Boolean = false
        private set
    var showTierThreeButton: Boolean = false
        private set

    private var clear: Boolean = false

    /**
     * Share text and URL are filled by loadSettings and handed unchanged to the ShareAppClicked
     * command. A share tap before loading finishes therefore passes nulls.
     */
    private var shareText: String? = null
    private var shareUrl: String? = null

    private var ignoreAdsChange: Boolean = true

    /**
     * Both flags mix a config value with the isSettings argument of loadSettings. They are
     * recomputed on every call.
     */
    var isBoostEnabled: Boolean = false
        private set
    var isLikesPlusEnabled: Boolean = false
        private set

    val versionInfo: VersionInfo = versionRepository.getVersionInfo()
    /**
     * Mirrors displayAds, so the value emitted at the end of updateAdsEnabled shows up here.
     */
    val adsEnabled: StateFlow<Boolean> = appConfiguration.displayAds.asStateFlow()
    private val mStopLiveSettingVisible = MutableStateFlow(false)
    val stopLiveSettingVisible: StateFlow<Boolean> = mStopLiveSettingVisible.asStateFlow()
    /**
     * Starts visible only when the preference store says the CMP screen has not been viewed. Here
     * it is only ever cleared, by CMPSettingsClicked, and the preference itself is not written.
     */
    private val mCMPBadgeVisible = MutableStateFlow(prefs.isCmpViewed.not())
    val cmpBadgeVisible: StateFlow<Boolean> = mCMPBadgeVisible.asStateFlow()

    /**
     * Each lazy value below is read from its config flow on first access and then kept for the
     * life of the view model. A later config change does not reach these values.
     */
    val isAdvancedFiltersEnabled: Boolean by lazy {
        advancedFilterAvailabilityUseCase.isFeatureEnabled()
    }
    /**
     * Seeded from the current profile visibility and then kept in sync by the collector that
     * loadSettings launches.
     */
    val userVisibility: MutableStateFlow<ProfileVisibility> =
        MutableStateFlow(appConfiguration.profileVisibility.value)
    val isMonetizationEligible: Boolean by lazy {
        appConfiguration.eligibleRateCards.value
            .isNotEmpty()
    }
    val isAdToggleVisible: Boolean by lazy {
        appConfiguration.isAdToggleEnabled.value
    }
    val isTierOneSubscriptionEnabled: Boolean by lazy {
        appConfiguration.basicEnabled.value
    }
    val isTierTwoSubscriptionEnabled: Boolean by lazy {
        appConfiguration.goldEnabled.value
    }
    val isTierThreeSubscriptionEnabled: Boolean by lazy {
        // Needs both the local feature flag and the remote config switch to be on.
        FeatureFlags.TierThree.isEnabled() &&
            appConfiguration.tierThreeFeatureEnabled
                .value
    }
    /**
     * Unlike the Boolean lazies, this keeps the flow itself, so ProfileVisibilityClicked sees the
     * current value at each tap.
     */
    val isPrivateModeFeatureEnabled: StateFlow<Boolean> by lazy {
        appConfiguration.privateModeEnabled
    }
    /**
     * Captures the id current at first access; a later user change is not picked up.
     */
    val userId: String by lazy {
        val userIdValue: UserIdValue = userIdProvider.currentUserId.value
        userIdValue.userId
    }

    /** Whether the member has a subscription (the settings screen then offers managing it). */
    val isSubscribed: Boolean get() = memberManager.hasSubscriptionLevel()

    /**
     * isSettings changes which upsell buttons show. When it is false, Boost and Likes Plus hide if
     * tier three is enabled. Example: tier three on, advanced filters on, isSettings false gives
     * boost false, likes plus false, upsell true, tier three button false. The same config with
     * isSettings true shows Boost and Likes Plus as configured, no upsell, and the tier three
     * button.
     */
    fun loadSettings(isSettings: Boolean) {
        val profileVisibility = appConfiguration.profileVisibility
        // Runs for as long as viewModelScope lives, copying every visibility emission into
        // userVisibility.
        viewModelScope.launch {
            profileVisibility.collect {
                userVisibility.value = it
            }
        }

        isBoostEnabled = appConfiguration.boostEnabled.value &&
            (isSettings || isTierThreeSubscriptionEnabled.not())
        isLikesPlusEnabled = appConfiguration.isLikesPlusEnabled.value &&
            (isSettings || isTierThreeSubscriptionEnabled.not())
        showAdvancedFilterUpsell = isTierThreeSubscriptionEnabled && isAdvancedFiltersEnabled && isSettings.not()
        showTierThreeButton = isTierThreeSubscriptionEnabled && (isSettings || (isAdvancedFiltersEnabled.not()))

        // The requests below run one after another in this coroutine, not in parallel.
        viewModelScope.launch {
            var seekSettings: List<ProfileSettingCategory> = listOf()
            var datingSettings: List<ProfileSettingCategory> = listOf()
            var socialSettings: List<ProfileSettingCategory> = listOf()

            val seekResponse = profileRepo.fetchSettingsForUsage(
                ProfileSettingUsage.Seek,
            )

            // Dating settings are always requested. Social settings are added only when the config
            // lists the Social search mode, so hasSettings checks one or two responses.
            val settingsMap = HashMap<SearchMode, ApiResponse<ProfileSettingResponse>>()
            settingsMap[SearchMode.Dating] = profileRepo.fetchProfileSettings()

            if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
                settingsMap[SearchMode.Social] = profileRepo.fetchProfileSettingsSecondary()
            }

            val userResponse = profileRepo.loadSelfUser()
            // all() on this map needs each present response to be successful and to carry data.
            val hasSettings = settingsMap.values.all { it.isSuccessful && it.data != null }

            // Any failed request ends loading in the Error state. Nothing is sent, and the share
            // fields keep their earlier values.
            if (!seekResponse.isSuccessful || !hasSettings || !userResponse.isSuccessful) {
                setState(SettingsState.Error)
                return@launch
            }

            val shareTextSetting: UserSetting? =
                userSettingsManager.fetchSetting(SettingType.AppShareDownloadText)
            // Example: a valueType of 2 with value "42" parses to the Int 42, the String cast
            // fails, and shareText becomes null. That hides the share option.
            shareText = shareTextSetting?.let {
                // Parse the stored value by its type code; only plain text is kept
                val parsed: Any? = when (it.valueType) {
                    0 -> it.value.toBoolean()
                    1 -> it.value.toLongOrNull()
                    2 -> it.value.toIntOrNull()
                    4 -> it.value.toDoubleOrNull()
                    5 -> it.value.toFloatOrNull()
                    else -> it.value
                }
                parsed as? String
            }

            val shareUrlSetting: UserSetting? =
                userSettingsManager.fetchSetting(SettingType.AppShareUrl)
            // Same type-code parsing as the share text: only the raw value from the fallback
            // branch survives the String cast.
            shareUrl = shareUrlSetting?.let {
                val parsed: Any? = when (it.valueType) {
                    0 -> it.value.toBoolean()
                    1 -> it.value.toLongOrNull()
                    2 -> it.value.toIntOrNull()
                    4 -> it.value.toDoubleOrNull()
                    5 -> it.value.toFloatOrNull()
                    else -> it.value
                }
                parsed as? String
            }

            // Sharing is offered only when both text and URL are non-blank.
            val showShareOptions = !shareText.isNullOrBlank() && !shareUrl.isNullOrBlank()

            // Each list keeps its empty default when its response has no categories. For social,
            // that includes the case where no social request was made.
            seekSettings = seekResponse.data?.profileSettingCategories ?: seekSettings
            val initialRadius = seekResponse.data?.maxResults
            datingSettings = settingsMap[SearchMode.Dating]?.data?.profileSettingCategories ?: datingSettings
            socialSettings = settingsMap[SearchMode.Social]?.data?.profileSettingCategories ?: socialSettings

            val socialAppIntent = (userResponse.data as User?).hasSocialAppUseIntent()

            // The state is set before the command, so the screen has left Loading when
            // LoadUserPreferences arrives.
            setState(
                SettingsState.ProfileSettingsLoaded(
                    cmpSettingsVisible = appConfiguration.cmpSettingsEnabled.value,
                    shareVisibility = showShareOptions,
                ),
            )

            sendCommand(
                SettingsCommand.LoadUserPreferences(
                    seekSettings,
                    datingSettings,
                    socialSettings,
                    socialAppIntent,
                    initialRadius,
                ),
            )
        }
    }

    /**
     * Returns true only if the user's AppUseIntent attribute has a response equal to the Social
     * registration id. A null user, a missing attribute or no matching response gives false.
     */
    fun User?.hasSocialAppUseIntent(): Boolean {
        val attribute = this?.userProfileAttributes
            ?.find {
                it.id == AttributeType.AppUseIntent.id
            }
        val selection = attribute?.responses
            ?.find {
                it.value == AccountRegistrationType.Social.id
            }
        return selection != null
    }

    /**
     * Every path except one sends ManageSubscription with isIAB true and no type. Those paths are:
     * no summary, a null or None type, or isCancelled or isPending being true or null. Only a
     * known, uncancelled, non-pending subscription sends false with its type.
     */
    suspend fun launchManageSubscription() {
        val response = billingRepository.fetchSubscriptionSummary()
        val subscriptionSummary = response.data
        if (subscriptionSummary == null) {
            sendCommand(SettingsCommand.ManageSubscription(isIAB = true, null))
        } else {
            response.data?.let {
                val subscriptionType = it.subscriptionType
                if (subscriptionType == null || subscriptionType == SubscriptionType.None) {
                    sendCommand(SettingsCommand.ManageSubscription(true, null))
                } else if (it.isCancelled != false || it.isPending != false) {
                    sendCommand(SettingsCommand.ManageSubscription(true, null))
                } else {
                    sendCommand(
                        SettingsCommand.ManageSubscription(
                            false,
                            it.subscriptionType,
                        ),
                    )
                }
            }
        }
    }

    fun setClear(clear: Boolean) {
        this.clear = clear
    }

    /**
     * Nothing happens when the requested value already matches the config. If a rate card command
     * is chosen and the member lacks the AdFree feature, only that command is sent. Ads then stay
     * or become true, because res is still its initial true. Otherwise the setting is written; on
     * failure res ends up as the old value, which is !enabled.
     */
    suspend fun updateAdsEnabled(enabled: Boolean) {
        if (appConfiguration.displayAds.value == enabled) return
        var res = true
        // Tiers are checked in order one, two, three, so the first enabled tier picks the rate
        // card.
        val commandUpdateEligibleForAdFree = when {
            isTierOneSubscriptionEnabled -> {
                SettingsCommand.LaunchPremiumRateCard(
                    source = SourceEvent.ADS_CTA,
                )
            }

            isTierTwoSubscriptionEnabled -> {
                SettingsCommand.LaunchEliteRateCard(
                    source = SourceEvent.ADS_CTA,
                )
            }

            isTierThreeSubscriptionEnabled -> {
                SettingsCommand.LaunchThirdTierRateCard(
                    source = SourceEvent.ADS_CTA,
                )
            }

            else -> null
        }

        if (commandUpdateEligibleForAdFree != null && memberManager.isFeatureEnabled(MemberFeature.AdFree).not()) {
            sendCommand(commandUpdateEligibleForAdFree)
        } else {
            val updated = updateUserSetting(
                UserSettingPath.DisplayAds,
                enabled,
            )
            // On failure the previous value is kept
            if (updated) {
                res = enabled
            } else if (enabled) {
                res = false
            }
        }
        // Emitting even on failure pushes the kept value back to observers of adsEnabled.
        appConfiguration.displayAds.emit(res)
    }

    /**
     * Returns a Deferred that completes at once when Social mode is not offered. Otherwise it sets
     * the app use intent to SocialAndDating when the dating toggle is on, and to Social when it is
     * off.
     */
    fun updateDatingSearchMode(isDatingToggleEnabled: Boolean): Deferred<Unit> = viewModelScope.async {
        if (!appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            return@async
        }
        val appUseIntent = when (isDatingToggleEnabled) {
            true -> AccountRegistrationType.SocialAndDating
            else -> AccountRegistrationType.Social
        }
        // 414 is the app use intent filter setting
        val setting = ProfileSettingDTO(
            id = 414,
            selections = listOf(
                ProfileSettingSelectionDTO(
                    value = appUseIntent.id,
                ),
            ),
        )
        val response = profileRepo.updateDatingPreferences(listOf(setting))
        if (response.isSuccessful) {
            Logger.info("SettingsActivity", "Successfully updated profile filters.")
        } else {
            val exception = Exception("App Use Intent failed to update.")
            Logger.error("SettingsActivity", exception, exception.message ?: "")
        }
        // The cached self user is dropped whether or not the update succeeded.
        profileRepo.clearCachedSelfUser()
    }

    suspend fun refreshUserSettings() {
        // Reload user settings, then the app configuration
        userSettingsRepo.refresh()
        loadAppConfig.load()
    }

    /**
     * Writes the Visible or Hidden value only when it differs from the current config. The Boolean
     * result of updateUserSetting is ignored here.
     */
    suspend fun updateProfileVisibility(visible: Boolean) {
        if (appConfiguration.profileVisibility.value.isVisible == visible) return
        val isVisible = if (visible) {
            ProfileVisibility.Visible
        } else {
            ProfileVisibility.Hidden
        }
        updateUserSetting(
            UserSettingPath.ProfileVisibility,
            isVisible.value,
        )
    }

    /**
     * The caller awaits the returned Deferred. One dating preferences request carries three
     * settings: -1001 with min and max age, -1002 with distance and -1003 with gender.
     */
    suspend fun updateDatingSearchCriteria(searchCriteria: SearchCriteria): Deferred<Unit> = viewModelScope.async {
        val response =
            profileRepo.updateDatingPreferences(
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
        // As with the intent update, the cached self user is cleared after either outcome.
        profileRepo.clearCachedSelfUser()
    }

    /**
     * Social criteria go through saveProfileAttributes instead of the dating preferences call.
     * They carry only distance (-1002) and the age pair (-1001), with no gender setting.
     */
    suspend fun updateSocialSearchCriteria(searchCriteria: SearchCriteria): Deferred<Unit> = viewModelScope.async {
        val response =
            profileRepo.saveProfileAttributes(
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
        profileRepo.clearCachedSelfUser()
    }

    /**
     * Sends a one-item update list. Only on success does it wait for both refreshes, so the
     * returned true means the reload has also completed.
     */
    suspend fun updateUserSetting(path: UserSettingPath, value: Any): Boolean {
        val setting = UserSettingsUpdateDto(path = path.path, value = value)
        val success = userSettingsRepo.updateSettings(listOf(setting))
        if (success) {
            // Refresh settings to reflect the changes
            refreshUserSettings()
        }
        return success
    }

    /**
     * Most actions map one-to-one onto a command. Toggles, subscription management, Resume and
     * balance updates call the suspend helpers above, so handling waits for their network work.
     * Actions not listed are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SettingsAction.EliteCtaClicked -> {
                sendCommand(
                    SettingsCommand.LaunchEliteRateCard(
                        source = SourceEvent.ELITE_CTA,
                    ),
                )
            }

            is SettingsAction.BoostCtaClicked -> {
                sendCommand(
                    SettingsCommand.LaunchBoostRateCard,
                )
            }

            is SettingsAction.SuperlikeCtaClicked -> {
                sendCommand(
                    SettingsCommand.LaunchSuperLikesRateCard,
                )
            }

            is SettingsAction.PremiumCtaClicked -> {
                sendCommand(
                    SettingsCommand.LaunchPremiumRateCard(
                        source = SourceEvent.PREMIUM_CTA,
                    ),
                )
            }

            is SettingsAction.TierThreeCtaClicked -> {
                // Unlike the other rate card taps, the source event here comes from the tier three
                // rate card type, not from a fixed SourceEvent.
                sendCommand(
                    SettingsCommand.LaunchThirdTierRateCard(
                        source = RateCardType.TierThreeType.tierType.sourceEvent,
                    ),
                )
            }

            is SettingsAction.OnDeleteAccountClicked -> {
                sendCommand(SettingsCommand.OnDeleteAccountClicked)
            }

            is SettingsAction.FaqClicked -> {
                sendCommand(SettingsCommand.FaqClicked)
            }

            is SettingsAction.FromMatchGroupClicked -> {
                sendCommand(SettingsCommand.FromMatchGroupClicked)
            }

            is SettingsAction.TermsOfUseClicked -> {
                sendCommand(SettingsCommand.TermsOfUseClicked)
            }

            is SettingsAction.PrivacyPolicyClicked -> {
                sendCommand(SettingsCommand.PrivacyPolicyClicked)
            }

            is SettingsAction.CommunityGuidelinesClicked -> {
                sendCommand(SettingsCommand.CommunityGuidelinesClicked)
            }

            is SettingsAction.CookiePolicyClicked -> {
                sendCommand(SettingsCommand.CookiePolicyClicked)
            }

            is SettingsAction.LogoutClicked -> {
                sendCommand(SettingsCommand.LogoutClicked)
            }

            is SettingsAction.ShareAppClicked -> {
                sendCommand(SettingsCommand.ShareAppClicked(shareText, shareUrl))
            }

            is SettingsAction.PushNotificationsClicked -> {
                sendCommand(SettingsCommand.PushNotificationsClicked)
            }

            is SettingsAction.EmailClicked -> {
                sendCommand(SettingsCommand.EmailClicked)
            }

            is SettingsAction.ContactUsClicked -> {
                sendCommand(SettingsCommand.ContactUsClicked)
            }

            is SettingsAction.SafetyTipsClicked -> {
                sendCommand(SettingsCommand.SafetyTipsClicked)
            }

            is SettingsAction.ShowMeToggleChanged -> {
                updateProfileVisibility(action.checked)
            }

            is SettingsAction.DevSettingsClicked -> {
                sendCommand(SettingsCommand.ShowDevSettings)
            }

            is SettingsAction.RestorePurchasesClicked -> {
                sendCommand(SettingsCommand.RestorePurchase)
            }

            is SettingsAction.ManageSubscriptionClicked -> {
                launchManageSubscription()
            }

            is SettingsAction.LiveStreamOptOutClicked -> {
                sendCommand(SettingsCommand.LaunchLiveStreamOptOut)
            }

            is SettingsAction.Resume -> {
                // The refresh finishes before the stop-live setting is hidden.
                refreshUserSettings()

                mStopLiveSettingVisible.value = false
            }

            is SettingsAction.OnBalanceUpdated -> {
                refreshUserSettings()
            }

            is SettingsAction.ShowAdsToggleChanged -> {
                updateAdsEnabled(action.checked)
            }

            is SettingsAction.CMPSettingsClicked -> {
                // The badge is hidden before the command is sent, whether or not the settings
                // screen actually opens.
                mCMPBadgeVisible.value = false
                sendCommand(SettingsCommand.ShowCMPSettings)
            }

            is SettingsAction.ProfileVisibilityClicked -> {
                // Taps are dropped while private mode is disabled in the config.
                if (isPrivateModeFeatureEnabled.value) {
                    sendCommand(SettingsCommand.ProfileVisibilityClicked)
                }
            }

            else -> {}
        }
    }

    /**
     * Both states start false and are only set by the two methods below, through setValueOnMain.
     */
    var isUserEligibleToDeleteAccount: MutableState<Boolean> = MutableState(false)
        private set
    var accountDeletedSuccessfully: MutableState<Boolean> = MutableState(false)
        private set

    /**
     * The outcome is published before logging, so observers see false on failure as well as true
     * on success.
     */
    suspend fun deleteAccount() {
        val result = profileRepo.clearSession()
        accountDeletedSuccessfully.setValueOnMain(result.isSuccessful)
        if (result.isSuccessful) {
            Logger.info("SettingsActivity", "Successfully deleted account")
        } else {
            val exception = Exception("Failed to delete account.")
            Logger.error("SettingsActivity", exception, exception.message ?: "")
        }
    }

    suspend fun fetchDeleteAccountEligibility() {
        // Members with a subscription level are marked ineligible without any network call.
        if (memberManager.hasSubscriptionLevel()) {
            isUserEligibleToDeleteAccount.setValueOnMain(false)
            return
        }
        val result = profileRepo.fetchAccountDeleteEligibility()
        // A response without data counts as ineligible, even when it reports success.
        val eligibleToDelete = result.data?.isEligible ?: false
        isUserEligibleToDeleteAccount.setValueOnMain(eligibleToDelete)
        if (result.isSuccessful) {
            Logger.info("SettingsActivity", "Successfully retrieved delete account eligibility")
        } else {
            val exception = Exception("Failed to retrieve delete account eligibility.")
            Logger.error("SettingsActivity", exception, exception.message ?: "")
        }
    }
}
