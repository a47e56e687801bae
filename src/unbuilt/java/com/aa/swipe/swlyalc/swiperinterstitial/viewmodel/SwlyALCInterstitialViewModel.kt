package com.aa.swipe.swlyalc.swiperinterstitial.viewmodel

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.billing.usecase.PurchaseRateCardUseCase
import com.aa.swipe.core.AppContextProvider
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.CurrentGenderProvider
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.portals.ImageCache
import com.aa.swipe.ratecardlegacy.ratecard3.model.RateCard3
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.util.AnalyticsTracker
import com.affinityapps.yuzu.R
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import purchaseerror.PurchaseErrorSource
import purchaseflow.PurchaseEvent
import swlyinterstitial.LootboxInterstitialAction
import swlyinterstitial.LootboxInterstitialEffect
import swlyinterstitial.LootboxInterstitialState
import swlytimer.TimerStyle

/**
 * MVI view model for the interstitial. It starts Idle, and the rate card it holds is used for
 * purchase, state and timer.
 */
class SwlyALCInterstitialViewModel(
    private val repository: SwlyAlcRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberManager,
    private val locationClient: LocationClient,
    private val purchaseRateCardUseCase: PurchaseRateCardUseCase,
) : MviViewModel<LootboxInterstitialState>(LootboxInterstitialState.Idle()) {

    private var impressionId: String? = null

    private var rateCard: RateCard3? = null

    public fun setRateCard(rateCard: RateCard3) {
        this.rateCard = rateCard

        // setState is a suspend call, so it runs in viewModelScope. Setting a rate card always
        // moves the state to Ready.
        viewModelScope.launch {
            setState(LootboxInterstitialState.Ready(rateCard))
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is LootboxInterstitialAction.RevealRequested -> {
                // Reveal is ignored while Idle. Idle is set right after a reveal is handled, so
                // repeated taps do nothing until the state leaves Idle again.
                if (state.value is LootboxInterstitialState.Idle) return
                handleRevealRequest(action.activity)
                eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_INTERSTITIAL_REVEAL_CLICKED).build())
                setState(LootboxInterstitialState.Idle(rateCard))
            }

            is LootboxInterstitialAction.Dismissed -> {
                // Dismissals are dropped while Idle, so recording, tracking and the timer run once
                // per non-Idle state.
                if (state.value is LootboxInterstitialState.Idle) return
                handleInterstitialDismissed(action.fromInterstitial)
            }

            is LootboxInterstitialAction.TimerClicked -> {
                val analyticsEvent = if (action.style == TimerStyle.PILL) {
                    AnalyticsEventType.SWLY_ALC_TIMER_PILL_CLICKED
                } else {
                    AnalyticsEventType.SWLY_ALC_TIMER_BOX_CLICKED
                }

                eventTrackingManager.track(AnalyticsEventBuilder().setEventType(analyticsEvent).build())

                // The held rate card wins; the repository's cached card is used only when none is
                // held.
                val cardToShow = rateCard ?: repository.getCachedRateCard()

                if (cardToShow == null) {
                    sendEffect(LootboxInterstitialEffect.ShowError(R.string.load_failed_title, R.string.load_failed_message))
                    return
                }

                sendEffect(LootboxInterstitialEffect.ShowRateCard(cardToShow))

                setState(LootboxInterstitialState.Idle(rateCard = cardToShow))
            }

            is LootboxInterstitialAction.TimerDisappeared -> {
                eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_TIMER_TIMER_DISAPPEARED).build())
            }
        }
    }

    public fun onInterstitialDisplayed() {
        eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISPLAYED).build())
    }

    private fun startTimer() {
        viewModelScope.launch {
            // The timer is shown only for a non-premium member with an active timer; every other
            // case sends Reset.
            if (repository.hasActiveTimer() && !memberManager.isPremium()) {
                setState(LootboxInterstitialState.Timer(time = repository.getTimerValue(), rateCard = rateCard))
            } else {
                sendEffect(LootboxInterstitialEffect.Reset)
            }
        }
    }

    /**
     * Only true starts location updates; false or null does nothing.
     */
    public fun onLocationPermissionResult(activity: Activity, satisfied: Boolean?) {
        if (satisfied == true) {
            AnalyticsTracker.track("SwlyAlcInterstitial", AnalyticsEventType.LOCATION_SERVICE_GRANTED)
            locationClient.startLocationUpdates(activity)
        }
    }

    private suspend fun handleRevealRequest(activity: Activity) {
        val permissionGranted = locationClient.hasPermission(activity)

        // With permission and location enabled, the purchase starts. With location disabled, it
        // waits for the user. Otherwise permission is requested.
        if (permissionGranted && locationClient.isEnabled(activity)) {
            // Refresh the location when none is known yet
            if (locationClient.locationState.value.location == null) {
                locationClient.refreshLocation()
            }

            // Idle is set before buying, so further reveal taps are ignored during the purchase.
            setState(LootboxInterstitialState.Idle(rateCard = rateCard))

            // Only the first package is bought. A missing rate card, no packages or a null product
            // id all take the error path.
            val packageToPurchase = rateCard?.packages?.firstOrNull()?.productId
            if (packageToPurchase == null) {
                handlePurchaseError(Exception("Could not find Product Id"))
                return
            }
            purchaseRateCard(activity, packageToPurchase)
        } else if (!locationClient.isEnabled(activity)) {
            AnalyticsTracker.track("SwlyAlcInterstitial", AnalyticsEventType.LOCATION_SERVICE_PROMPT)
            viewModelScope.launch {
                // Launched on its own, so the reveal request returns without waiting for the
                // user's answer.
                val enabled = locationClient.awaitPermission(activity)
                onLocationPermissionResult(activity, enabled)
            }
        } else {
            requestLocationPermission(activity)
        }
    }

    private suspend fun handleInterstitialDismissed(fromInterstitial: Boolean) {
        repository.recordDismissal()

        eventTrackingManager.track(
            AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_INTERSTITIAL_DISMISSED).build(),
        )
        sendEffect(LootboxInterstitialEffect.Dismissed)

        // Nothing else happens unless it was dismissed from the interstitial
        if (!fromInterstitial) return

        // Only a dismissal from the interstitial saves the rate card and starts the timer.
        repository.saveRateCard(rateCard = rateCard)

        // Short delay before the timer is started
        delay(250)
        startTimer()
        eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_TIMER_DISPLAYED).build())
    }

    private suspend fun loadInterstitial() {
        val filesDir = AppContextProvider.get().filesDir
        val imagesDir = filesDir.path + File.separator + "images"

        ImageCache.setBasePath(imagesDir)
        // Images from an earlier load are cleared before new ones are downloaded under the same
        // base path.
        ImageCache.clearCache()

        // A timer that was still active is reported as disappeared before its state is cleared.
        if (repository.hasActiveTimer()) {
            eventTrackingManager.track(AnalyticsEventBuilder().setEventType(AnalyticsEventType.SWLY_ALC_TIMER_TIMER_DISAPPEARED).build())
        }

        // The timer state is reset whenever the interstitial is loaded
        repository.clearTimerState()

        val users = fetchSwlyAlcUsers()

        if (users.isEmpty()) {
            sendEffect(LootboxInterstitialEffect.ShowError(R.string.load_failed_title, R.string.load_failed_message, true))
            return
        }

        users.forEachIndexed { index, user ->
            val profileImageUrl = user.photos.firstOrNull()?.url
            // Numbers run in reverse. With 3 users, index 0 gets 3 and index 2 gets 1.
            downloadProfileImage(users.size - index, profileImageUrl)
        }

        // Ready is set only when a rate card is held. The users effect is sent either way.
        rateCard?.let { setState(LootboxInterstitialState.Ready(rateCard = it)) }
        sendEffect(LootboxInterstitialEffect.UsersLoaded(users = users))
    }

    public fun purchaseRateCard(activity: Activity, sku: String) {
        val numberOfPackages = rateCard?.rateCardKey
        purchaseRateCardUseCase
            .purchase(activity, sku, numberOfPackages, rateCard?.rateCardRefId)
            .onEach { result ->
                when (result) {
                    PurchaseEvent.Pending -> {
                        setState(LootboxInterstitialState.Idle(rateCard))
                    }
                    PurchaseEvent.Completed -> {
                        trackPurchaseEvent(AnalyticsEventType.PURCHASE_COMPLETED, impressionId = impressionId)
                        repository.completePurchase()
                        // A completed purchase clears the timer state and loads fresh users.
                        loadInterstitial()
                    }
                    // This must stay above the `is PurchaseEvent.Failed` branch, because the first
                    // matching branch wins and Cancelled would otherwise be treated as an error.
                    PurchaseEvent.Failed.Cancelled -> {
                        // Go back to rate card on purchase cancelled
                        rateCard?.let { setState(LootboxInterstitialState.Ready(rateCard = it)) }
                    }
                    is PurchaseEvent.Failed -> {
                        handlePurchaseError(Exception("Purchase resulted in an unsuccessful result: ${result.reason}"))
                    }
                    else -> {
                        handlePurchaseError(Exception("Purchase resulted in an unsuccessful result"))
                    }
                }
            }
            .catch { handlePurchaseError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * With no source, no error message is tracked. UnsupportedOperationException shows the
     * billing-unavailable message.
     */
    private suspend fun handlePurchaseError(error: Throwable, source: PurchaseErrorSource? = null) {
        trackPurchaseEvent(
            type = AnalyticsEventType.PURCHASE_FAILED,
            impressionId = impressionId,
            errorMessage = source?.format(error.message.orEmpty()),
        )
        when (error) {
            is UnsupportedOperationException -> {
                sendEffect(LootboxInterstitialEffect.ShowError(R.string.billing_unavailable_error, R.string.app_name))
            }
            else -> {
                sendEffect(LootboxInterstitialEffect.ShowError(R.string.load_failed_title, R.string.load_failed_message))
            }
        }
    }

    private fun trackPurchaseEvent(
        type: AnalyticsEventType,
        impressionId: String?,
        errorMessage: String? = null,
    ) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(type)
                .setEventData(
                    HashMap<String, String>().apply {
                        // Null values are left out; purchase type, gender and origin are always
                        // sent.
                        if (impressionId != null) {
                            put(AnalyticsKeys.RATE_CARD_IMPRESSION_ID, impressionId)
                        }
                        if (errorMessage != null) {
                            put(AnalyticsKeys.ERROR_MESSAGE, errorMessage)
                        }
                        put(AnalyticsKeys.PURCHASE_TYPE, AnalyticsKeys.VALUE_CONSUMABLE)
                        put(AnalyticsKeys.GENDER, CurrentGenderProvider.get().name)
                        put(AnalyticsKeys.ORIGIN, "SwlyAlcInterstitial")
                    },
                ).build(),
        )
    }

    private fun requestLocationPermission(activity: Activity) {
        AnalyticsTracker.track("SwlyAlcInterstitial", AnalyticsEventType.LOCATION_PROMPT)
        // Request code 422 is the code that comes back with the result in the activity.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
            422,
        )
    }

    private suspend fun fetchSwlyAlcUsers(): List<User> {
        val response = repository.getSwlyAlcUsers()
        // Without a body or results, return an empty list
        val data = response.body?.results ?: return emptyList()

        return data.map { it.user }
    }

    private suspend fun downloadProfileImage(profileNumber: Int, url: String?) {
        // A user with no photo gets no file, and the other users keep their numbers.
        if (url == null) return

        val filesDir = AppContextProvider.get().applicationContext

        val profileImageDir = File(ImageCache.getBasePath())
        if (!profileImageDir.exists()) {
            profileImageDir.mkdirs()
        }

        // Profile 3 gives "lootboxProfile03"; profile 10 gives "lootboxProfile010".
        val imageKey = "lootboxProfile0$profileNumber"
        ImageCache.downloadImage(
            context = filesDir,
            cacheDir = profileImageDir,
            iconUrl = url,
            iconName = imageKey,
        )
    }
}
