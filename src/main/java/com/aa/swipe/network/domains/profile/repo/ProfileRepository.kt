/*
 * Wraps two profile services and a config service behind one class, adding live-stream data to
 * returned users, caching the signed-in user's profile and turning a feature-status response into
 * a MemberInfo. User lookups and searches call the profile service first and query
 * liveStreamerRepo only when that call succeeds. Every returned user then passes through
 * mergeLiveUserInfo, which hides attributes according to app behavior flags and sets the streaming
 * fields. The self user is cached in cachedSelfUser; loadSelfUser reads it under selfUserMutex,
 * and clearCachedSelfUser empties it. Successful profile and preference saves bump counters that
 * are exposed as StateFlows, and most other methods hand their call straight to one service.
 */
package com.aa.swipe.network.domains.profile.repo

import javax.inject.Provider
import boost.BoostSummaryResponse
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.PurchaseStore
import com.aa.swipe.model.BoostOption
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.config.service.ConfigService
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.onboarding.model.UserAccountInfo
import com.aa.swipe.network.domains.profile.dto.RegistrationLocationDto
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationSessionResponse
import com.aa.swipe.network.domains.profile.dto.UserCertificationsResponse
import com.aa.swipe.network.legacy.accounts.AccountsDeleteEligibilityStatusResponse
import com.aa.swipe.network.domains.profile.model.BirthdateResponse
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.filters.SearchFiltersResult
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.SelectPromptsResponse
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import consent.ConsentDocumentType
import app.dispatchers.DispatcherProvider
import app.swipe.LiveStreamUser
import app.swipe.LiveStreamUserRepository
import app.premium.ratecard.RateCardType
import search.SearchMode
import app.profile.settings2.ProfileSettingUsage
import subscription.FeaturesSubscriptionType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * memberManager is injected as a Provider and is only resolved through get() inside
 * fetchMemberInfo, so the instance is looked up when member info is built rather than when the
 * repository is constructed.
 */
class ProfileRepository(
    private val memberManager: Provider<MemberManager>,
    private val scope: DispatcherProvider,
    private val affinityService: AffinityProfileService,
    private val affinityConfigService: ConfigService,
    private val appConfiguration: AppConfiguration,
    private val liveStreamerRepo: LiveStreamUserRepository,
    private val matchService: ProfileService,
) {
    /**
     * The number only counts upward and has no meaning of its own. Because a StateFlow does not
     * emit a value equal to its current one, adding one on each successful updateDatingPreferences
     * gives observers a fresh emission every time.
     */
    private val _datingPreferencesUpdate = MutableStateFlow(0)
    val datingPreferencesUpdate: StateFlow<Int> = _datingPreferencesUpdate.asStateFlow()
    /**
     * Works like the dating-preferences counter, but is bumped by each successful
     * saveSelfProfiles.
     */
    private val _selfProfileUpdate = MutableStateFlow(0)
    val selfProfileUpdate: StateFlow<Int> = _selfProfileUpdate.asStateFlow()
    /**
     * Holds the merged self user from the latest fetchSelfUser whose generation still matched. A
     * failed fetch with no data stores null here, so the next non-forced loadSelfUser fetches
     * again.
     */
    private var cachedSelfUser: User? = null
    // Moved on by clearCachedSelfUser: a fetch on its way when the cache was cleared does not refill it with the old profile.
    @Volatile private var selfUserGeneration = 0
    /**
     * Only the non-forced path of loadSelfUser takes this lock, so concurrent cached reads wait
     * for a single fetch instead of each starting their own.
     */
    private val selfUserMutex = Mutex()

    /**
     * Search mode used for looking up a single user when no mode is given: the first configured
     * match search mode, or [SearchMode.defaultMode] if none is configured.
     */
    val defaultUserLookupSearchMode: SearchMode by lazy {
        // Because the value is lazy, searchModes is read only once, on first access, and later
        // changes to the configured modes are not picked up.
        appConfiguration.searchModes.value
            .firstOrNull()
            ?: SearchMode.defaultMode()
    }

    /**
     * Falls back to defaultUserLookupSearchMode when searchMode is null. A failed response is
     * returned unchanged, and a successful response with null data becomes success(null).
     */
    suspend fun fetchUser(
        userId: String,
        searchMode: SearchMode? = null,
        includeInteractionHistory: Boolean = false,
        includeLiveData: Boolean = false,
    ): ApiResponse<User?> {
        val userResponse =
            affinityService.fetchUser(
                userId,
                searchMode ?: defaultUserLookupSearchMode,
                includeInteractionHistory,
            )

        return if (userResponse.isSuccessful) {
            val liveUserInfo =
                if (includeLiveData) {
                    val userIds = listOf(userId)
                    // A user with no entry in the returned map gets null here, which
                    // mergeLiveUserInfo treats as not streaming.
                    liveStreamerRepo.fetchLiveStreamUsers(userIds)[userId]
                } else {
                    null
                }
            // Even without live data the user still passes through mergeLiveUserInfo, so attribute
            // hiding always applies and isLiveStreamer and isLiveStreamerFollowed come back false.
            ApiResponse.success(userResponse.data?.let { mergeLiveUserInfo(user = it, liveUser = liveUserInfo) })
        } else {
            userResponse
        }
    }

    /**
     * privateView defaults to true and maxResults to null, and both are passed to the service as
     * they are.
     */
    suspend fun fetchUserCertifications(
        maxResults: Int? = null,
        userId: String,
        privateView: Boolean? = true,
    ): ApiResponse<UserCertificationsResponse> {
        return matchService.fetchUserCertifications(maxResults, userId, privateView)
    }

    /**
     * Keeps every attribute whose id is not among removeIds. With no ids given the result holds
     * the same elements as the input, and a repeated id changes nothing.
     */
    fun excludeAttributeIds(
        attributes: List<ProfileAttributeView>,
        vararg removeIds: Int,
    ): List<ProfileAttributeView> {
        return attributes.filter { it.id !in removeIds }
    }

    suspend fun updateSelfEssayAttribute(
        attributeType: Int,
        profileEditSelfEssayDTO: ProfileEditSelfEssayDTO,
    ): ApiResponse<Void> {
        return affinityService.updateSelfEssayAttribute(attributeType, profileEditSelfEssayDTO)
    }

    /**
     * Unless the caller passes a different value, one result is requested.
     */
    suspend fun fetchUserAccountInfo(
        maxResults: Int? = 1,
    ): ApiResponse<UserAccountInfo> {
        return matchService.fetchUserAccountInfo(maxResults)
    }

    suspend fun fetchProfileSettings(): ApiResponse<ProfileSettingResponse> {
        return affinityService.fetchProfileSettings()
    }

    suspend fun fetchSelectPrompts(): ApiResponse<SelectPromptsResponse> {
        return affinityService.fetchSelectPrompts()
    }

    suspend fun fetchProfileSettingsSecondary(): ApiResponse<ProfileSettingResponse> {
        return affinityService.fetchProfileSettingsSecondary()
    }

    /**
     * Makes one batched live-stream lookup for all result ids and merges each user with its own
     * entry. For example, if the search returns users a and b and the live map holds only b, then
     * a ends up with isLiveStreamer false. copy keeps all other fields of the search result.
     */
    suspend fun searchUsers(
        searchUsersDTO: SearchUsersDTO
    ): ApiResponse<SearchResult?> {
        val searchResponse = affinityService.searchUsers(searchUsersDTO)

        return if (searchResponse.isSuccessful) {
            // The list is empty when data or matchSearchResult is null, and the live lookup below
            // is still made with that empty list.
            val ids = searchResponse.data?.matchSearchResult?.map { it.id } ?: emptyList()
            val liveUsers = liveStreamerRepo.fetchLiveStreamUsers(ids)
            val searchResult = searchResponse.data
            ApiResponse.success(
                searchResult?.copy(
                    matchSearchResult = searchResult.matchSearchResult?.map {
                        mergeLiveUserInfo(
                            user = it,
                            liveUser = liveUsers[it.id],
                        )
                    }
                )
            )
        } else {
            searchResponse
        }
    }

    /**
     * Only the response data is returned, so an error and an empty success both reach the caller
     * as null.
     */
    suspend fun fetchProfileSettingsExtended(): ProfileSettingResponse? {
        return affinityService.fetchProfileSettingsExtended().data
    }

    suspend fun fetchSettingsForUsage(
        usage: ProfileSettingUsage
    ): ApiResponse<ProfileSettingResponse> {
        return affinityService.fetchSettingsForUsage(usage)
    }

    suspend fun fetchProfileSettingsByIds(
        ids: List<Int>
    ): ApiResponse<ProfileSettingResponse> {
        return affinityService.fetchProfileSettingsByIds(ids)
    }

    suspend fun fetchDefaultProfileSettings(): ApiResponse<ProfileSettingResponse> {
        return affinityService.fetchDefaultProfileSettings()
    }

    /**
     * As with fetchProfileSettingsExtended, any failure collapses to null.
     */
    suspend fun fetchSearchFilters(): SearchFiltersResult? {
        return affinityService.fetchSearchFilters().data
    }

    suspend fun resendEmailVerification(): ApiResponse<Void> {
        return matchService.resendEmailVerification()
    }

    suspend fun updateEmailAddress(email: String): ApiResponse<Void> {
        return matchService.updateEmailAddress(email)
    }

    suspend fun fetchBirthdate(): ApiResponse<BirthdateResponse> {
        return affinityService.fetchBirthdate()
    }

    suspend fun submitLegalConsents(request: LegalConsentsPostRequest): ApiResponse<Void> {
        return affinityService.submitLegalConsents(request)
    }

    suspend fun saveProfileSettings(attributes: List<ProfileSettingDTO>): ApiResponse<Void> {
        return affinityService.saveProfileSettings(attributes)
    }

    /**
     * Asks for up to 50 consents by default, and a null type is passed through to the service
     * unchanged.
     */
    suspend fun fetchLegalConsents(
        maxResults: Int = 50,
        type: ConsentDocumentType? = null,
    ): ApiResponse<LegalConsentsGetResponse> {
        return affinityService.fetchLegalConsents(maxResults, type)
    }

    /**
     * A forced call skips both the lock and the cache, but its result is still stored by
     * fetchSelfUser. A non-forced call returns the cached user as a success with code 200, or else
     * fetches while still holding the lock so that waiting callers find the freshly filled cache.
     */
    suspend fun loadSelfUser(forceRefetch: Boolean = false): ApiResponse<User?> {
        return if (forceRefetch) {
            fetchSelfUser()
        } else {
            selfUserMutex.withLock {
                cachedSelfUser?.let {
                    ApiResponse.success(it, 200)
                } ?: fetchSelfUser()
            }
        }
    }

    suspend fun fetchAccountDeleteEligibility(): ApiResponse<AccountsDeleteEligibilityStatusResponse> {
        return affinityService.fetchAccountDeleteEligibility()
    }

    /**
     * Returns 0 when there is no data, when the activation is inactive or when either timestamp is
     * missing.
     */
    suspend fun fetchTopSpotRemainingMillis(count: Int?): Long {
        val result =
            affinityService
                .fetchTopSpotStatus(count)
                .data ?: return 0L

        val activation = result.mostRecentActivation
        if (activation.isActive) {
            val iso8601Activation = activation.activatedAt
            val iso8601Expire = activation.expiresAt
            if (iso8601Activation != null && iso8601Expire != null) {
                val boostStart = iso8601Activation.toInstant().toEpochMilli()
                val boostEnd = iso8601Expire.toInstant().toEpochMilli()

                // The start is the later of activation and now, so a boost that has not begun yet
                // reports its full length. Example: activation at 10:00, expiry at 10:30 and now
                // 10:10 give 1,200,000 ms. After expiry the difference is negative and is clamped
                // to 0.
                return (boostEnd - maxOf(boostStart, System.currentTimeMillis())).coerceAtLeast(0)
            }
        }

        return 0L
    }

    suspend fun fetchTopSpotSummary(): BoostSummaryResponse? {
        // The service call runs on the IO context, and the result is null when the response has no
        // data.
        return withContext(scope.ioContext()) {
            affinityService.fetchTopSpotSummary()
                .data
                ?.let { result ->
                    BoostSummaryResponse(
                        result.previousUsage,
                        result.totalExpired,
                        result.boostCut,
                        result.totalPurchased,
                        result.autoRenewEnabled,
                        title = result.title,
                        subtitle = result.subtitle,
                        actionCtaText = result.actionCtaText,
                        exitCtaText = result.exitCtaText,
                    )
                }
        }
    }

    suspend fun fetchMemberInfo():
        MemberInfo? {
        // Returns null when the feature-status response carries no data, and the work runs on the
        // IO context.
        return withContext(scope.ioContext()) {
            val featureStatus = affinityConfigService.fetchFeaturesStatus()
            val data =
                featureStatus.data ?: return@withContext null
            val subscriptionInfo = data.subscriptionType
                ?: FeaturesSubscriptionType.None
            // The subscription type maps to the name of a RateCardType tier, with None giving an
            // empty string. Several subscription types share the same tier name, so the tier alone
            // cannot tell them apart.
            val tier = when (subscriptionInfo) {
                FeaturesSubscriptionType.None -> ""
                FeaturesSubscriptionType.AffinityPremium -> RateCardType.TierOneType.name
                FeaturesSubscriptionType.AffinityElite -> RateCardType.TierTwoType.name
                FeaturesSubscriptionType.AffinityTierThree -> RateCardType.TierThreeType.name
                FeaturesSubscriptionType.SalamsGold -> RateCardType.TierTwoType.name
                FeaturesSubscriptionType.SalamsDiamond -> RateCardType.TierThreeType.name
            }

            // The googleIab flag is checked first, so if both store flags are true the result is
            // GOOGLE_IAB. A null flag counts as false, and only the enum's code is kept.
            val store = (if (data.googleIab == true) {
                PurchaseStore.GOOGLE_IAB
            } else if (data.appleAppStore == true) {
                PurchaseStore.APPLE_APP_STORE
            } else {
                PurchaseStore.NONE
            }).code

            // The arguments are positional. The cooldown comes from memberManager's current
            // balances snapshot, not from this response. The top-spot duration is converted from
            // seconds to milliseconds, so 1800 seconds becomes 1,800,000, and a missing value
            // gives 0.
            val memberInfo =
                MemberInfo(
                    tier,
                    memberManager.get().balancesFlow.value.cooldownRemaining,
                    false,
                    store,
                    0,
                    null,
                    data.topSpot?.quantity ?: 0,
                    (data.topSpot?.activation?.durationSeconds ?: 0) * 1000L,
                    data.topSpot?.activation?.let {
                        // A null isActive counts as active. Missing timestamps fall back to
                        // durationSeconds in milliseconds; the whole value is null when topSpot or its
                        // activation is absent.
                        if (it.isActive == null || it.isActive == true) {
                            // With both timestamps present, the value is the whole window from
                            // activation to expiry, not the time left: 10:00 to 10:30 gives
                            // 1,800,000 ms even at 10:20. fetchTopSpotRemainingMillis measures the
                            // remaining time instead.
                            it.activatedAt?.let { activation ->
                                it.expiresAt?.let { end ->
                                    val activationTimestamp = activation.toInstant().toEpochMilli()
                                    val endTimestamp = end.toInstant().toEpochMilli()
                                    (endTimestamp - activationTimestamp).coerceAtLeast(0)
                                }
                                    ?: it.durationSeconds?.toLong()?.times(1000L)
                            } ?: it.durationSeconds?.toLong()?.times(1000L) ?: 0L
                        } else {
                            0L
                        }
                    },
                    data.primaryCount?.remaining ?: 0,
                    data.secondaryCount?.remaining ?: 0,
                    data.tertiaryCount?.remaining ?: 0,
                    data.topSpotAggregateOptions?.let {
                        // When the options are disabled the list is empty. When they are enabled
                        // but items is null, the elvis operator below also yields an empty list,
                        // and any item missing its duration or its price is dropped.
                        if (it.enabled == true) {
                            it.items?.mapNotNull { option ->
                                option.durationHours?.let { durationHours ->
                                    option.price?.let { price ->
                                        BoostOption(durationHours, price)
                                    }
                                }
                            }
                        } else {
                            emptyList()
                        }
                    } ?: emptyList(),
                    data.featureFlags?.filter { it.value }?.keys?.map { it.lowercase() }?.toSet() ?: emptySet(),
                )
            // The status is set after construction. The feature flags passed above keep only the
            // keys whose value is true, lowercased into a set, so lookups against them must use
            // lowercase names.
            memberInfo.loadingStatus = LoadingState.FROM_SERVER

            memberInfo
        }
    }

    suspend fun fetchSelfieVerificationSession(): ApiResponse<SelfieVerificationSessionResponse> {
        return matchService.fetchSelfieVerificationSession()
    }

    suspend fun submitSelfieVerification(request: SelfieVerificationRequest): ApiResponse<SelfieVerificationResponse> {
        return matchService.submitSelfieVerification(request)
    }
    suspend fun clearSession(): ApiResponse<Void> {
        return affinityService.clearSession()
    }

    suspend fun updateRegistrationLocation(
        latitude: Double,
        longitude: Double,
    ): ApiResponse<Void> {
        return matchService.updateRegistrationLocation(
            RegistrationLocationDto(
                latitude = latitude,
                longitude = longitude,
            ),
        )
    }

    suspend fun updateSelfEssay(profileEditSelfEssayDTO: ProfileEditSelfEssayDTO): ApiResponse<Void> {
        return affinityService.updateSelfEssay(profileEditSelfEssayDTO)
    }

    /**
     * This is not a suspend function: it starts the save on scope.io and returns at once. Callers
     * must await the Deferred to get the response, and the counter is bumped only on success.
     */
    fun saveSelfProfiles(selfProfilesDTO: List<EditSelfProfilesDTO>): Deferred<ApiResponse<Void>> =
        scope.io
            .async {
                affinityService.saveSelfProfiles(selfProfilesDTO).also {
                    if (it.isSuccessful) {
                        _selfProfileUpdate.value = _selfProfileUpdate.value + 1
                    }
                }
            }

    /**
     * selfProfileUpdate is not touched here; only a successful update bumps
     * datingPreferencesUpdate.
     */
    suspend fun updateDatingPreferences(
        attributes: List<ProfileSettingDTO>
    ): ApiResponse<Void> {
        return affinityService
            .updateDatingPreferences(
                attributes,
            ).also {
                if (it.isSuccessful) {
                    _datingPreferencesUpdate.value = _datingPreferencesUpdate.value + 1
                }
            }
    }

    suspend fun saveProfileAttributes(attributes: List<ProfileSettingDTO>): ApiResponse<Void> {
        return affinityService
            .saveProfileAttributes(
                attributes,
            )
    }

    /**
     * The generation is read before the network call, and the result is stored only if
     * clearCachedSelfUser has not run in between. A null result is stored too. The response is
     * rebuilt as a success with code 200 only when the call succeeded and a user is present;
     * otherwise the service response is returned as it is.
     */
    private suspend fun fetchSelfUser(): ApiResponse<User?> {
        val generation = selfUserGeneration
        val userResponse = affinityService.fetchSelfUser()
        val user = userResponse.data
        val mergedUser = if (user != null) mergeLiveUserInfo(user) else null
        if (generation == selfUserGeneration) cachedSelfUser = mergedUser

        return if (userResponse.isSuccessful && mergedUser != null) {
            ApiResponse.success(mergedUser, 200)
        } else {
            userResponse
        }
    }

    /**
     * Builds the list of attribute ids to hide from three app behavior flags, one of which
     * supplies its own id, and then filters the attributes. liveUser defaults to null, which gives
     * false for both streaming flags and a null streamer id.
     */
    fun mergeLiveUserInfo(user: User, liveUser: LiveStreamUser? = null): User {
        val attributesToExclude = mutableListOf<Int>()
        if (!AppBehaviorProvider.getAppBehavior().isLoginUsernameVisible) {
            attributesToExclude.add(256)
        }

        if (!AppBehaviorProvider.getAppBehavior().isPhoneVerifiedVisible) {
            attributesToExclude.add(412)
        }

        if (!AppBehaviorProvider.getAppBehavior().isExtraAttributeVisible) {
            attributesToExclude.add(AppBehaviorProvider.getAppBehavior().extraAttributeId)
        }

        val profileAttributes =
            excludeAttributeIds(user.userProfileAttributes, *attributesToExclude.toIntArray())

        // This looks in the unfiltered attribute list, so profileAttributeView is filled even when
        // id 256 was removed from userProfileAttributes above.
        val photoAttributeFromEmail = user.userProfileAttributes.firstOrNull { it.id == 256 }
        return user.copy(
            isLiveStreamer = liveUser?.isLiveStreamer ?: false,
            streamingPlatformId = liveUser?.streamerId,
            userProfileAttributes = profileAttributes,
            isLiveStreamerFollowed = liveUser?.isFollowed ?: false
        ).apply { profileAttributeView = photoAttributeFromEmail }
    }
    /**
     * The generation is bumped before the cache is cleared. A fetch that started earlier therefore
     * finds a different generation when it finishes and does not store its result. This method
     * does not take selfUserMutex.
     */
    fun clearCachedSelfUser() {
        selfUserGeneration++
        cachedSelfUser = null
    }
}
