/*
 * Maps the two upsell answers to an analytics event and a navigation command: yes leads to the
 * rate card, and no exits. No action handled here changes the state, which starts as Default.
 */
package app.upsell

import android.content.res.Resources
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.upsell.model.POBUpsellAction
import com.aa.swipe.onboarding.upsell.model.POBUpsellCommand
import com.aa.swipe.onboarding.upsell.model.POBUpsellState
import events.AnalyticsEventBuilder
import upselldata.UpsellRepository

class POBUpsellViewModel(
  private val resources: Resources,
  private val repository: UpsellRepository,
  private val appConfiguration: AppConfiguration,
  private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<POBUpsellState>(POBUpsellState.Default) {

  override suspend fun handleAction(action: MviAction) {

    // Any other MviAction matches no branch and is ignored, sending neither an event nor a
    // command.
    when (action) {
      POBUpsellAction.YesClicked -> {
        // The event is dispatched before the command is sent, and carries only an event type with
        // no event data.
        eventTrackingManager.dispatchEvent(
          AnalyticsEventBuilder()
            .setEventType("UPSELL_BANNER_CLICKED")
            .build(),
        )
        sendCommand(POBUpsellCommand.GoToRateCard)
      }
      POBUpsellAction.NoClicked -> {
        eventTrackingManager.dispatchEvent(
          AnalyticsEventBuilder()
            .setEventType("UPSELL_BANNSER_DISMISSED")
            .build(),
        )
        sendCommand(POBUpsellCommand.Exit)
      }
    }
  }
}
