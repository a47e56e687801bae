/*
 * Keeps the member's balances (a MemberInfo) in memory and publishes them through state flows,
 * together with the notes count, pending likes and boost-session results. Server data enters
 * through updateBalances, which refreshMemberInfo and refreshMemberInfoSuspend call.
 * updateBalances saves the subscription level to settings, emits the new snapshot and restarts a
 * one-second boost countdown that replaces balances on every tick. startBoost sets the boost time
 * optimistically, asks the repository for the real remaining time, dispatches an analytics event
 * and then applyBoostUpdate either takes boosts off the count or reports failure. Several setters
 * change balances in place without emitting, so collectors see those changes only with the next
 * emission.
 */
package com.aa.swipe.main

import events.AnalyticsEventBuilder
import androidx.lifecycle.MutableLiveData
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.withSource
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.analytics.util.emitAsync
import app.dispatchers.DispatcherProvider
import features.FeatureFlags
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import app.premium.ratecard.RateCardType
import settings.SettingType

class MemberManager(
    private val userRepoProvider: Provider<ProfileRepository>,
    private val scopeManager: DispatcherProvider,
    private val userSettingsManager: UserSettingsManager,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val appConfiguration: AppConfiguration,
    private val prefs: UserPreferenceStore,
) {
    /**
     * Countdown job started by restartBoostTimer; cancelBoostTimer cancels it and sets it to null,
     * and restartBoostTimer always cancels the old one first, so this class keeps at most one
     * countdown running.
     */
    private var boostTimer: Job? = null
    /**
     * The first access sets repoFetched before the provider is asked for the repository;
     * readLastKnownSubLevel returns null until that has happened.
     */
    private val userRepo: ProfileRepository by lazy {
        repoFetched = true
        userRepoProvider.get()
    }
    /**
     * Current snapshot. updateBalances, tickBoostTimer and resetBalances replace it;
     * setBoostTimeRemaining, updateCooldown and the consume methods change its fields in place.
     */
    private var balances: MemberInfo = createDefaultMemberInfo()
    /**
     * Initializers run top to bottom, and getNotesCount reads balances, so this line must stay
     * below the balances declaration.
     */
    private val _notes = MutableStateFlow(getNotesCount())
    private val notes: StateFlow<Int> = _notes.asStateFlow()
    /**
     * Scope on the Default dispatcher that every emitAsync call in this class uses.
     */
    private val flowScope = CoroutineScope(Dispatchers.Default)

    /**
     * Seeded with the default snapshot; resetBalances writes to it directly, and the other paths
     * emit through emitAsync on flowScope.
     */
    private val balancesSubjectStateFlow = MutableStateFlow(balances)

    /**
     * A getter, so it is read on each access and can refer to balancesSubjectFlow even though that
     * field is declared below.
     */
    val balancesFlow: StateFlow<MemberInfo>
        get() = balancesSubjectFlow

    private val balancesSubjectFlow: StateFlow<MemberInfo> = balancesSubjectStateFlow.asStateFlow()

    /**
     * Created with no replay, so only collectors active at emission time get true (boost accepted)
     * or false (boost failed).
     */
    private val boostSessionStartedSharedFlow = MutableSharedFlow<Boolean>()
    val boostSessionStartedFlow: SharedFlow<Boolean> = boostSessionStartedSharedFlow.asSharedFlow()

    // SWLY likes
    private val _swlySubject = MutableStateFlow(0)
    /**
     * Mirrors balances.pendingLikes and is updated only by setPendingLikes and consumePendingLike.
     */
    val swlySubject: StateFlow<Int> = _swlySubject.asStateFlow()

    var routeUserToPlayStoreForUpgrade: MutableLiveData<String> = MutableLiveData()
        private set

    @Deprecated(
        message =
            "Only use this as a general check if the user has access to a specific plan. " +
                "For example, displaying the subscription tier buttons at the top of the settings page or displaying the subscription carousel in the account page. " +
                "For checking if a given feature is part of a plan: first check if the feature is enabled (i.e. AppConfiguration class), then use MemberManager#isFeatureEntitled to check if they have the feature in their current plan. " +
                "The goal is to check if a feature is in a given plan vs. a specific plan.",
    )
    /**
     * Each of these three checks compares a tier name with the subscriptionLevel string, so a
     * blank level (as in the defaults) matches none of them.
     */
    fun isOnTierThreePlan(): Boolean = RateCardType.TierThreeType.name == balances.subscriptionLevel

    @Deprecated(
        message =
            "Only use this as a general check if the user has access to a specific plan. " +
                "For example, displaying the subscription tier buttons at the top of the settings page or displaying the subscription carousel in the account page. " +
                "For checking if a given feature is part of a plan: first check if the feature is enabled (i.e. AppConfiguration class), then use MemberManager#isFeatureEntitled to check if they have the feature in their current plan. " +
                "The goal is to check if a feature is in a given plan vs. a specific plan.",
    )
    fun isOnGoldPlan(): Boolean = RateCardType.TierTwoType.name == balances.subscriptionLevel

    @Deprecated(
        message =
            "Only use this as a general check if the user has access to a specific plan. " +
                "For example, displaying the subscription tier buttons at the top of the settings page or displaying the subscription carousel in the account page. " +
                "For checking if a given feature is part of a plan: first check if the feature is enabled (i.e. AppConfiguration class), then use MemberManager#isFeatureEntitled to check if they have the feature in their current plan. " +
                "The goal is to check if a feature is in a given plan vs. a specific plan.",
    )
    fun isOnBasicPlan(): Boolean = RateCardType.TierOneType.name == balances.subscriptionLevel

    /**
     * The feature value is lowercased before the lookup, so enabledFeatureNames must hold
     * lowercase names. This reads the last emitted snapshot rather than balances.
     */
    fun isFeatureEnabled(featureName: MemberFeature): Boolean = balancesSubjectFlow.value.enabledFeatureNames.contains(featureName.value.lowercase())

    /**
     * Only the first enabled tier in this order is tested. Example: with gold and basic both
     * enabled and the member on the basic plan, the gold branch is chosen and the result is false.
     */
    fun isAnyTierEntitled(): Boolean =
        when {
            FeatureFlags.TierThree.isEnabled() && appConfiguration.tierThreeFeatureEnabled.value -> isOnTierThreePlan()
            appConfiguration.goldEnabled.value -> isOnGoldPlan()
            appConfiguration.basicEnabled.value -> isOnBasicPlan()
            else -> false
        }

    fun getNotesCount(): Int = balances.notes

    fun getNotesFlow(): StateFlow<Int> = notes

    fun getSwlyConsumedCount(): Int = balances.swlyAlcUnConsumedCount

    fun hasSubscriptionLevel(): Boolean = balances.subscriptionLevel.isNotBlank()

    val remainingBoostTime: Long
        get() = balances.boostTimeRemaining

    fun isBoostActive(): Boolean = balances.boostTimeRemaining > 0L

    val memberInfo: MemberInfo
        get() = balances

    /**
     * Order matters here: the level is saved, the duration default is applied, notes and pending
     * likes are mirrored, and the snapshot is emitted. The timer restarts last, because its tick
     * count comes from the new balances.boostTimeRemaining.
     */
    fun updateBalances(memberInfo: MemberInfo) {
        balances = memberInfo.also { saveLastKnownSubLevel(it.subscriptionLevel) }
        // A null or 0 duration falls back to DEFAULT_BOOST_DURATION, which is 1,800,000 ms.
        if (balances.boostDurationInMs == null || balances.boostDurationInMs == 0L) {
            balances.boostDurationInMs = DEFAULT_BOOST_DURATION
        }
        _notes.value = getNotesCount()
        setPendingLikes(balances.pendingLikes)

        balancesSubjectStateFlow.emitAsync(flowScope, balances.withSource(BalanceUpdateSource.Api))
        restartBoostTimer()
    }

    /**
     * Runs on the io dispatcher. A stored boost session id turns the summary flag on and is then
     * cleared, so the flag is set once per session id.
     */
    fun launchBoostSummaryCheck(): Job =
        scopeManager.io.launch {
            if (prefs.boostSessionId.isNotEmpty()) {
                userSettingsManager.saveValueAsync(showBoostSummary, true)
                prefs.setBoostSessionId("")
            }
        }

    /** A member who first opened the app on an earlier day (the main screen records the last-seen time of new members only). */
    fun isReturningMember(): Boolean =
        prefs.firstLaunchTime != 0L && !android.text.format.DateUtils.isToday(prefs.firstLaunchTime)

    fun hasBoost(): Boolean = balances.boost > 0

    /**
     * Returns the member update job if it exists and is active, otherwise null.
     */
    fun getActiveUpdateJob(): Job? {
        // The field is copied to a local so that the null check and isActive both read the same
        // job, even if refreshMemberInfo's job clears the field meanwhile.
        val job = updateMemberInfoJob

        // Only return the job if it exists and is active
        return if (job != null && job.isActive) job else null
    }

    fun hasSuperLike(): Boolean = balances.superLike > 0

    /**
     * Changes the snapshot in place without emitting.
     */
    fun setBoostTimeRemaining(time: Long) {
        balances.boostTimeRemaining = time
    }

    fun updateCooldown(timeInMilli: Long) {
        balances.cooldownRemaining = timeInMilli
        balancesSubjectStateFlow.emitAsync(flowScope, balances.withSource(BalanceUpdateSource.TimerUpdate))
    }

    fun disableBoostSummary() {
        userSettingsManager.saveValueAsync(showBoostSummary, false)
    }

    /**
     * Only type code 0 can produce a Boolean, and toBoolean is true only for "true" in any case.
     * Example: type 2 with "1" parses to Int 1 and gives false. A missing setting also gives
     * false.
     */
    fun getShowBoostSummary(): Boolean {
        val setting = userSettingsManager.findSettingByKey(showBoostSummary) ?: return false
        // The stored string is parsed according to the setting's type code
        val value: Any? =
            when (setting.valueType) {
                0 -> setting.value.toBoolean()
                1 -> setting.value.toLongOrNull()
                2 -> setting.value.toIntOrNull()
                4 -> setting.value.toDoubleOrNull()
                5 -> setting.value.toFloatOrNull()
                else -> setting.value
            }
        return value as? Boolean ?: false
    }

    /**
     * Stops the countdown before the defaults are installed, then sets the flow value directly
     * instead of through emitAsync.
     */
    fun resetBalances() {
        userSettingsManager.clearAllSettingsAsync()
        cancelBoostTimer()
        balances = createDefaultMemberInfo()
        balancesSubjectStateFlow.value = balances
    }

    private val isGooglePlayPayment: Boolean
        get() = balances.paymentType == PurchaseStore.GOOGLE_IAB.code

    /**
     * Requires both a non-blank subscription level and a paymentType equal to the Google IAB code.
     */
    val isPaidViaGooglePlay: Boolean
        get() = hasSubscriptionLevel() && isGooglePlayPayment

    private fun setPendingLikes(count: Int) {
        balances.pendingLikes = count
        _swlySubject.value = balances.pendingLikes
    }

    /**
     * Floors at zero (a count of 0 stays 0) and returns the count left; balancesFlow is not
     * emitted.
     */
    fun consumePendingLike(): Int {
        if (balances.pendingLikes > 0) {
            balances.pendingLikes = balances.pendingLikes - 1
            _swlySubject.value = balances.pendingLikes
        }
        return balances.pendingLikes
    }

    /**
     * Same floor-at-zero rule as consumePendingLike; nothing is emitted.
     */
    fun consumeSuperLike(): Int {
        if (balances.superLike > 0) {
            balances.superLike = balances.superLike - 1
        }
        return balances.superLike
    }

    /**
     * currentTime keeps the value from before the tick for the one-minute check below.
     * loadingStatus is set back on the copy so the new snapshot keeps it.
     */
    private fun tickBoostTimer() {
        val currentTime = balances.boostTimeRemaining
        val loadingStatus = balances.loadingStatus

        balances =
            balances
                .copy(
                    boostTimeRemaining = balances.boostTimeRemaining - ONE_SECOND,
                ).also { it.loadingStatus = loadingStatus }

        balancesSubjectStateFlow.emitAsync(flowScope, balances.withSource(BalanceUpdateSource.TimerUpdate))

        // Example: with 500 ms left, the tick gives -500, which is clamped to 0 and stops the
        // timer. The snapshot already emitted above carries the unclamped value.
        if (balances.boostTimeRemaining <= 0) {
            balances.boostTimeRemaining = 0
            cancelBoostTimer()
            return
        }

        // Refresh member info when one minute of boost is left
        if (currentTime == 60_000L) {
            // Matches only when the value before the tick is exactly 60,000. Example: a timer that
            // starts at 90,500 ms passes 60,500 and 59,500 and never triggers this refresh.
            refreshMemberInfo()
        }
    }

    /**
     * The tick count is the remaining time divided by 1000 and truncated. Example: 90,500 ms gives
     * 90, and the flow then yields 91 values; the 91st takes the time to -500, which is clamped to
     * 0 and ends the timer.
     */
    fun restartBoostTimer() {
        cancelBoostTimer()
        boostTimer =
            scopeManager.computeScope.launch {
                createCountdownFlow(
                    (
                        balances.boostTimeRemaining / ONE_SECOND
                    ).toInt(),
                ).collect {
                    // Checks for cancellation before each tick, so a countdown that was cancelled
                    // by a restart or reset does not overwrite balances.
                    currentCoroutineContext().ensureActive()
                    tickBoostTimer()
                }
            }
    }

    fun cancelBoostTimer() {
        boostTimer?.cancel()
        boostTimer = null
    }

    /**
     * Without a boost this returns null and changes nothing. Otherwise the remaining time is set
     * to 30 minutes before the network call. A null consumptionCount is passed as-is to the
     * repository, but counts as 1 when the boost total is lowered.
     */
    fun startBoost(
        source: BoostSource,
        consumptionCount: Int? = null,
    ): Job? {
        // Apply optimistic UI update immediately
        if (hasBoost()) {
            setBoostTimeRemaining(DEFAULT_BOOST_DURATION)
            return scopeManager.computeScope.launch {
                // Request server-side boost activation through model
                val remaining = userRepo.fetchTopSpotRemainingMillis(consumptionCount)

                // Track event
                val params =
                    mutableMapOf(
                        "Source" to source.value,
                    )

                eventTrackingManager.dispatchEvent(
                    AnalyticsEventBuilder()
                        .setEventType("BOOST_INITIATED")
                        .setEventData(params)
                        .build(),
                )

                applyBoostUpdate(remaining, consumptionCount ?: 1)
            }
        }

        return null
    }

    /**
     * Updates the local boost state based on API response
     */
    private fun applyBoostUpdate(
        boostRemainingTimer: Long,
        boostConsumptionCount: Int,
    ) {
        // A positive time counts as success, and zero or negative as failure. Example: boost 3,
        // count 2 and 1,799,000 ms give boost 1 and a countdown of 1,799 ticks.
        if (boostRemainingTimer > 0) {
            // Decrement boost count
            balances.boost = balances.boost - boostConsumptionCount

            // Set boost time from API
            setBoostTimeRemaining(boostRemainingTimer)

            // Update UI state
            userSettingsManager.saveValueAsync(showBoostSummary, true)

            // Emit state change
            balancesSubjectStateFlow.emitAsync(flowScope, balances.withSource(BalanceUpdateSource.Api))
            boostSessionStartedSharedFlow.emitAsync(flowScope, true)

            // Restart timer
            restartBoostTimer()
        } else {
            // Handle boost activation failure
            setBoostTimeRemaining(0)
            userSettingsManager.saveValueAsync(showBoostSummary, false)

            // Notify UI
            boostSessionStartedSharedFlow.emitAsync(flowScope, false)
        }
    }

    /**
     * Calls made while a fetch is running share that job instead of starting another. A null
     * result leaves balances unchanged. If the fetch throws, the field is not cleared, but the job
     * is no longer active, so the next call starts a new one.
     */
    fun refreshMemberInfo(): Job? {
        // If an update is already in progress, return the existing job
        if (updateMemberInfoJob?.isActive == true) {
            return updateMemberInfoJob
        }

        // Create new job and assign to updateMemberInfoJob
        updateMemberInfoJob =
            scopeManager.computeScope.launch {
                val memberInfo = userRepo.fetchMemberInfo()
                memberInfo?.let { updateBalances(memberInfo) }
                // Clear the job reference when this job completes
                updateMemberInfoJob = null
            }

        return updateMemberInfoJob
    }

    /**
     * Runs in the caller's coroutine and is not tracked in updateMemberInfoJob, so it neither
     * reuses a running refresh nor blocks one.
     */
    suspend fun refreshMemberInfoSuspend() {
        val memberInfo = userRepo.fetchMemberInfo()
        memberInfo?.let { updateBalances(memberInfo) }
    }

    fun hasBoostOptions(): Boolean = FeatureFlags.PowerBoost.isEnabled() && balances.boostOptions.isNotEmpty()

    @Suppress("NewApi")
    private fun createCountdownFlow(totalSeconds: Int): Flow<Int> =
        (totalSeconds - 1)
            .downTo(0)
            .asFlow()
            .onEach { delay(1000) }
            .onStart {
                delay(1000)
                emit(totalSeconds)
            }
            .conflate()
            .transform { emit(it) }

    /**
     * A stored level of "none" (in any case) or a missing level becomes an empty string, so
     * hasSubscriptionLevel is false.
     */
    fun createDefaultMemberInfo(): MemberInfo =
        MemberInfo(
            readLastKnownSubLevel().takeUnless { it == null || it.equals("none", ignoreCase = true) }.orEmpty(),
            0L,
            false,
            0,
            0,
            null,
            0,
            0L,
            DEFAULT_BOOST_DURATION,
            0,
            0,
            0,
            emptyList(),
            emptySet(),
        )

    /**
     * Returns null until the repository has been resolved. Only a type code outside 0, 1, 2, 4 and
     * 5 leaves the value a String; the other codes parse it and give null here.
     */
    fun readLastKnownSubLevel(): String? =
        if (repoFetched) {
            userSettingsManager
                .findSetting(SettingType.LastKnownUserSubLevel)
                ?.let { setting ->
                    // The stored string is parsed according to the setting's type code
                    val value: Any? =
                        when (setting.valueType) {
                            0 -> setting.value.toBoolean()
                            1 -> setting.value.toLongOrNull()
                            2 -> setting.value.toIntOrNull()
                            4 -> setting.value.toDoubleOrNull()
                            5 -> setting.value.toFloatOrNull()
                            else -> setting.value
                        }
                    value as? String
                }
        } else {
            null
        }

    /**
     * Unlike the boost-summary writes, this uses the non-async saveValue.
     */
    fun saveLastKnownSubLevel(level: String) {
        userSettingsManager.saveValue(SettingType.LastKnownUserSubLevel, level)
    }

    companion object {
        private const val ONE_SECOND = 1000L
        private const val DEFAULT_THRESHOLD = 1
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, that is 30 minutes.
         */
        const val DEFAULT_BOOST_DURATION = 30 * 60 * 1000L
        private const val showBoostSummary = "ShowBoostSummary"
        private const val LAST_KNOWN_USER_SUBLEVEL_KEY = "LastKnownUserSubLevel"
        private const val MEMBER_STATUS_CHECK_WARNING =
            "Only use this as a general check if the user has access to a specific plan. " +
                "For example, displaying the subscription tier buttons at the top of the settings page or displaying the subscription carousel in the account page. " +
                "For checking if a given feature is part of a plan: first check if the feature is enabled (i.e. AppConfiguration class), " +
                "then use MemberManager#isFeatureEntitled to check if they have the feature in their current plan. " +
                "The goal is to check if a feature is in a given plan vs. a specific plan."
    }

    /**
     * Declared after the other initializers; until this line runs during construction it reads as
     * null.
     */
    private var updateMemberInfoJob: Job? = null
    /**
     * The lazy userRepo initializer sets this to true. The initial balances are built before this
     * line runs, while the field still reads false, so at construction readLastKnownSubLevel
     * returns null.
     */
    private var repoFetched: Boolean = false
}
