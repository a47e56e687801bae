/*
 * Drives a subscription rate card screen: it records where the screen was opened from, loads and
 * caches a rate card, turns it into view states, and buys the package the user picked. initialize
 * must run first, because it stores the source values that loadRateCard puts into the request and
 * that a successful purchase uses to choose where to navigate. Purchase and dismiss requests
 * arrive through handleAction, and a purchase first goes through ensureLocationReady, which starts
 * buying only when location permission is held and location services are on. Failures reach the
 * screen as one-off events on the event LiveData, while navigation and dismissal go out as
 * effects.
 */
package com.aa.swipe.ratecardlegacy.ratecard2.viewmodel

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.billing.usecase.PurchaseRateCardUseCase
import com.aa.swipe.channel.events.DialogEvent
import com.aa.swipe.data.request.RateCardRequestV2
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.config.domain.LoadAppConfigUseCase
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.RateCardPackageType
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.ratecardlegacy.rate_card.RateCardType
import com.aa.swipe.ratecardlegacy.ratecard2.CountDownListener2
import com.aa.swipe.ratecardlegacy.ratecard2.RateCardRepo
import com.aa.swipe.ratecardlegacy.ratecard2.options.PackageOption
import com.aa.swipe.ratecardlegacy.ratecard3.model.RateCard3
import com.aa.swipe.util.AnalyticsTracker
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.util.isActionAllowed
import com.affinityapps.yuzu.R
import logging.Logger
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import uievent.LoadFailedEvent
import uievent.UiEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchase.PurchaseEvent
import ratecard.RateCardCommand
import ratecard.RateCardIntent
import ratecard.RateCardViewState
import kotlinx.coroutines.launch

/**
 * Starts in an ELITE Content state with no header text, which stays until initialize sets the real
 * rate card type.
 */
class SubscriptionRateCardViewModel(
    private val repo: RateCardRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberManager,
    val countDownListener: CountDownListener2,
    private val locationClient: LocationClient,
    private val purchaseRateCardUseCase: PurchaseRateCardUseCase,
    private val userSettingsRepo: UserSettingsRepository,
    private val loadAppConfig: LoadAppConfigUseCase,
) : MviViewModel<RateCardViewState>(
    initialState = RateCardViewState.Content(
        rateCardType = RateCardType.ELITE,
        title = null,
        subtitle = null
    )
) {

    var currentMemberInfo: MemberInfo? = null
        private set
    /**
     * Cache of the last applied rate card: once set, loadRateCard reuses it instead of fetching,
     * and purchases read its key and ref id from it.
     */
    private var rateCard: RateCard3? = null
    private var rateCardType: RateCardType? = null
    var sourceEvent: SourceEvent? = null
        private set
    private var sourceImpressionId: String? = null
    private var sourceOrigin: SourceOrigin? = null
    /**
     * title and subTitle are kept so Content states built later, in initialize or on purchase
     * start, show the same header; both stay null until a rate card has been applied.
     */
    private var subTitle: String? = null
    private var title: String? = null
    private val _selectedPackage = MutableLiveData<PackageOption?>(null)
    var selectedPackage: LiveData<PackageOption?> = _selectedPackage
        private set
    private val mEvent = MutableLiveData<UiEvent>()
    val event: LiveData<UiEvent> = mEvent

    /**
     * Three outcomes: permission and services both on starts updates and purchases; services on
     * but no permission asks for permission; services off prompts for location. Only the first
     * path goes on to purchase in this call.
     */
    private suspend fun ensureLocationReady(activity: Activity) {
        val isLocationServiceStatusEnabled = locationClient.isLocationEnabled(activity)
        if (locationClient.hasLocationPermission(activity) && isLocationServiceStatusEnabled) {
            requestLocationUpdates(activity)
            purchaseSelectedPackage(activity)
        } else if (isLocationServiceStatusEnabled) {
            requestLocationPermission(activity)
        } else {
            AnalyticsTracker.logEvent(analyticsScreen(), AnalyticsEventType.LOCATION_SERVICE_PROMPT)
            // A null or false result counts as not granted in onLocationPermissionResult; even
            // when granted, this path only starts location updates and does not purchase.
            val locationPermissionGranted = locationClient.requestLocation(activity)
            onLocationPermissionResult(activity, locationPermissionGranted)
        }
    }

    private suspend fun handleDismiss(){
        val props = mutableMapOf<String, String>().apply {
            // The impression id is added only when it is non-null and not blank, so the dismiss
            // event may carry an empty map.
            sourceImpressionId
                ?.takeIf(String::isNotBlank)
                ?.let { put(AnalyticsKeys.RATE_CARD_IMPRESSION_ID, it) }
        }

        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.RATE_CARD_DISMISSED)
                .setEventData(props)
                .build()
        )

        // The Dismiss effect is sent only after the dismiss event has been passed to the tracker.
        sendEffect(RateCardCommand.Dismiss)
    }

    companion object {
        private val TAG = SubscriptionRateCardViewModel::class.java.name
    }

    suspend fun loadRateCard() {
        //  load rate card
        val rateCardRequest = RateCardRequestV2(
            sourceEvent?.value ?: "",
            sourceOrigin?.id ?: -1,
            rateCardType?.id ?: -1,
            sourceImpressionId,
        )

        try {
            // A cached rate card is applied straight away and returns before any network call, so
            // the request built above goes unused in that case.
            val cached = rateCard
            if (cached != null) {
                applyRateCard(cached)
                return
            }

            val rateCardResponse = repo.fetchRateCard(rateCardRequest)
            val rc = rateCardResponse.bodyOrNull()

            if (rc != null) {
                applyRateCard(rc)

                // Logged only for a freshly fetched card, never for the cached path; missing
                // source values are logged as UNKNOWN.
                repo.logRateCard(
                    sourceEvent ?: SourceEvent.UNKNOWN,
                    sourceOrigin ?: SourceOrigin.UNKNOWN,
                    rc.category == RateCardPackageType.Upgrade,
                    rc.rateCardKey, rc.rateCardRefId, rc.currency, rc.packages
                )

            } else {
                // An empty body and a thrown error both raise the load-failed event with
                // finishOnDismiss true, since the screen has nothing to show.
                showLoadFailed(true)
            }
        } catch (t: Throwable) {
            Logger.error("SwipeApplication", t, t.message.orEmpty())
            showLoadFailed(true)
        }
    }

    fun initialize(
        sourceEvent: SourceEvent,
        sourceOrigin: SourceOrigin,
        rateCardType: RateCardType,
        sourceImpressionId: String?
    ) {
        this.sourceEvent = sourceEvent
        this.sourceOrigin = sourceOrigin
        this.rateCardType = rateCardType
        this.sourceImpressionId = sourceImpressionId

        // State, member observation and loading run in this order inside one coroutine; title and
        // subTitle here are still null unless a rate card was applied earlier.
        viewModelScope.launch {
            setState(
                RateCardViewState.Content(
                    rateCardType = rateCardType,
                    title = title,
                    subtitle = subTitle
                )
            )

            // Collection runs in its own coroutine, so this returns at once and loadRateCard is
            // not held up; currentMemberInfo always holds the latest value emitted.
            observeMemberInfo()
            loadRateCard()
        }
    }

    private fun isFeatureEnabled(): Boolean {
        return true
    }

    private fun onLocationPermissionResult(activity: Activity, hasPermission: Boolean?) {
        if (hasPermission == true) {
            AnalyticsTracker.logEvent(analyticsScreen(), AnalyticsEventType.LOCATION_SERVICE_GRANTED)
            requestLocationUpdates(activity)
        }
    }

    fun requestLocationUpdates(activity: Activity) {
        locationClient.startLocationUpdates(activity)
    }

    private fun observeMemberInfo() {
        val flow = memberManager.memberInfoFlow()
        viewModelScope.launch {
            flow.collect { currentMemberInfo = it }
        }
    }

    fun selectPackage(selectedPackage: PackageOption) {
        LiveDataUtils.set(_selectedPackage, selectedPackage)
    }
    
    fun purchaseSelectedPackage(activity: Activity) {
        // Reads the current LiveData value; with no package selected, the load-failed event fires
        // with finishOnDismiss false, so the screen stays open.
        val pkg = _selectedPackage.value
        val pkgId = pkg?.id

        if (pkgId == null || pkg == null) {
            showLoadFailed(false)
            return
        }

        // Upgrade packages go through upgrade and all others through purchase; the rate card key
        // and ref id are null if no card has been applied yet.
        val flow = if (pkg.type == RateCardPackageType.Upgrade) {
            purchaseRateCardUseCase.upgrade(
                activity, pkgId, rateCard?.rateCardKey, rateCard?.rateCardRefId, pkg.promoCode
            )
        } else {
            purchaseRateCardUseCase.purchase(
                activity, pkgId, rateCard?.rateCardKey, rateCard?.rateCardRefId, pkg.promoCode
            )
        }

        flow
            .onEach {
                when (it) {
                    PurchaseEvent.Started -> {
                        // Replaces the Loaded state with a bare Content state carrying only the
                        // type and header while the purchase runs.
                        setState(
                            RateCardViewState.Content(
                                rateCardType = rateCardType ?: RateCardType.ELITE,
                                title = title,
                                subtitle = subTitle
                            )
                        )
                    }

                    PurchaseEvent.Success -> {
                        // Origin is checked before event: origin SWLY_ALC_INTERSTITIAL gives
                        // Interstitial whatever the event; any other origin with event
                        // NOTES_CONNECTIONS also gives Interstitial; anything else navigates with
                        // null.
                        val destinationOption = when (sourceOrigin) {
                            SourceOrigin.SWLY_ALC_INTERSTITIAL -> NavOption.Interstitial
                            else -> when (sourceEvent) {
                                SourceEvent.NOTES_CONNECTIONS -> NavOption.Interstitial
                                else -> null
                            }
                        }
                        // User settings and app config are reloaded before the Navigate effect
                        // goes out.
                        userSettingsRepo.load()
                        loadAppConfig()

                        sendEffect(RateCardCommand.Navigate(destinationOption))
                    }

                    is PurchaseEvent.Error.Dialog -> {
                        showOkDialog()
                    }

                    is PurchaseEvent.Error.Cancelled -> {
                        // Cancelled, just update data
                        Logger.info("SwipeApplication", "Cancelled purchase")
                        // Re-applying the cached card restores the Loaded state that Started
                        // replaced; if no card is cached, the Content state stays.
                        rateCard?.let { applyRateCard(it) }
                    }

                    else -> {
                        showLoadFailed(false)
                    }
                }
            }
            .catch {
                showLoadFailed(false)
            }
            .launchIn(viewModelScope)
    }

    private fun applyRateCard(rateCard: RateCard3) {
        // Stores the card so later loads and cancelled purchases can reuse it.
        this.rateCard = rateCard

        //  Header
        title = rateCard.rateCardHeader.title
        // The header subtitle goes to one of two places: for an Upgrade card the header subtitle
        // is null and the banner subtitle carries the text; for any other category the header
        // keeps it and the banner subtitle is null.
        subTitle = if (rateCard.category == RateCardPackageType.Upgrade) {
            null
        } else {
            rateCard.rateCardHeader.subTitle
        }

        //  Banner
        val backgroundUrl = rateCard.bannerUrl
        val subtitle = if (rateCard.category == RateCardPackageType.Upgrade) {
            rateCard.rateCardHeader.subTitle
        } else {
            null
        }

        setState(
            RateCardViewState.Loaded(
                rateCardType = rateCardType ?: RateCardType.ELITE,
                title = title,
                subtitle = subTitle,
                bannerUrl = backgroundUrl,
                expiryDate = rateCard.offerDetails?.expiry,
                isFeatureEnabled = isFeatureEnabled(),
                bannerSubtitle = subtitle,
                premiumFeatures = rateCard.premiumFeatures ?: emptyList(),
                category = rateCard.category,
                packages = rateCard.packages
            )
        )
    }

    /**
     * finishOnDismiss is true for rate card load failures and false for purchase failures, where
     * the screen can stay open.
     */
    private fun showLoadFailed(finishOnDismiss: Boolean) {
        LiveDataUtils.set(
            mEvent,
            LoadFailedEvent(
                finishOnDismiss,
                R.string.load_failed_title,
                R.string.load_failed_message
            ),
        )
    }

    private fun showOkDialog() {
        LiveDataUtils.set(
            mEvent,
            DialogEvent(
                true,
                { },
                { },
                { },
                android.R.string.ok
            ),
        )
    }

    fun requestLocationPermission(activity: Activity) {
        AnalyticsTracker.logEvent(analyticsScreen(), AnalyticsEventType.LOCATION_PROMPT)
        // Asks for fine and coarse location together; the answer comes back through the activity's
        // permission result callback, not through this method.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            422
        )
    }

    override suspend fun handleAction(action: MviAction) {
        // The allow check uses the action's string form and runs before the intent type is
        // inspected, so it applies to every action; RateCardIntent values other than Purchase and
        // Dismiss are ignored.
        val intent = action as? RateCardIntent
        // Repeated actions are dropped
        if (!isActionAllowed(action.toString())) {
            return
        }
        when (intent) {
            is RateCardIntent.Purchase -> ensureLocationReady(intent.activity)
            is RateCardIntent.Dismiss -> handleDismiss()
            null -> TODO()
            else -> Unit
        }
    }
}
