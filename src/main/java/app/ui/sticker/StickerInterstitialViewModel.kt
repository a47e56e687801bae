/*
 * Handles the two choices on the sticker interstitial screen. Each choice records an analytics
 * event tagged with the user id and screen id, then sends a navigation command. The state stays at
 * the loaded value it starts with. Selecting also stores in preferences that the interstitial was
 * accepted, while deferring leaves that flag as it is.
 */
package app.ui.sticker

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialAction
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialCommand
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialState
import events.AnalyticsEventBuilder

class StickerInterstitialViewModel(
    private val prefs : UserPreferenceStore,
    private val userIdProvider:  UserIdProvider,
    private val eventTrackingManager: AnalyticsEventDispatcher
) : MviViewModel<StickerInterstitialState>(StickerInterstitialState.StickerInterstitialLoaded) {
    /**
     * Filled once in init and passed as the event data of every event this view model sends.
     */
    private val analyticsMap = mutableMapOf<String, String>()

    init {
        // The user id is read once at construction, so events keep that value for the life of the
        // view model.
        analyticsMap["PublicUserId"] = userIdProvider.getUserId()
        analyticsMap["screenId"] = "StickerInterstitialFragment"
    }

    override suspend fun handleAction(action: MviAction) {

        // Any other action is ignored.
        when(action) {
            is StickerInterstitialAction.SelectStickerAction -> {
                prefs.isStickerInterstitialAccepted = true
                eventTrackingManager.dispatchEvent(AnalyticsEventBuilder().setEventType("STICKER_INTERSTITIAL_SELECT_CTA_TAPPED").setEventData(analyticsMap)
                    .build())
                sendCommand(StickerInterstitialCommand.GoToStickersCommand)
            }
            is StickerInterstitialAction.MaybeLaterAction -> {

                eventTrackingManager.dispatchEvent(            AnalyticsEventBuilder()
                    .setEventType("STICKER_INTERSTITIAL_MAYBE_LATER_TAPPED")
                    .setEventData(analyticsMap)
                    .build())
                // Closes the screen without setting the acceptance flag.
                sendCommand(StickerInterstitialCommand.CloseCommand)
            }

            else -> {}
        }
    }
}
