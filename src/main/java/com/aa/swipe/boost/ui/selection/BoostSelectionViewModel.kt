/*
 * Drives the boost selection modal and records analytics for what it shows and what the member
 * picks. On construction it logs which balance variant of the modal was displayed. A Start action
 * stores the launch source, saves the boost, loads the options and writes them into state. A later
 * BoostSelected action reuses that stored source when checking the chosen option, then sends a
 * Dismiss or DisplayRateCard command. Start is expected before BoostSelected; otherwise the check
 * runs against the default source.
 */
package com.aa.swipe.boost.ui.selection

import androidx.annotation.VisibleForTesting
import app.boost.BoostOptionModel
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.boost.domain.BoostController
import com.aa.swipe.boost.domain.BoostNotifier
import com.aa.swipe.boost.domain.BoostStarter
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder

class BoostSelectionViewModel(
    private val boostOptionsUseCase: BoostNotifier,
    private val checkBoostUseCase: BoostController,
    private val saveBoostUseCase: BoostStarter,
    private val memberManager: MemberManager,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<BoostSelectionState>(BoostSelectionState()) {

    /**
     * Holds MAIN until a Start action replaces it, so a selection made before Start is checked
     * against MAIN.
     */
    private var source = BoostSource.MAIN

    init {
        // A balance above 1 logs the "many" event; a balance of 0 or 1 logs the "single" event.
        // This reads memberInfo, while trackBoostSelection reads balancesFlow.
        if (memberManager.memberInfo.boost > 1) {
            trackEvent(AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_MANY_DISPLAYED)
        } else {
            trackEvent(AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_SINGLE_DISPLAYED)
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is BoostSelectionAction.Start -> {
                source = action.source
                saveBoostUseCase.saveBoost(source)
                // Passes true only when state already holds options, as on a repeated Start; the
                // first Start on the default state passes false.
                val (options, selectedOption) = boostOptionsUseCase.loadOptions(state.value.options.isNotEmpty())
                setState(state.value.copy(options = options, selectedOption = selectedOption))
            }

            is BoostSelectionAction.BoostSelected -> {
                trackBoostSelection(action.option)
                val checked = checkBoostUseCase.checkBoost(source, action.option.consumableCount)
                // A true check closes the modal; a false check opens the rate card instead.
                val command = if (checked) BoostSelectionCommand.Dismiss else BoostSelectionCommand.DisplayRateCard
                sendCommand(command)
            }

            is BoostSelectionAction.EmptySpaceTapped -> sendCommand(BoostSelectionCommand.Dismiss)
        }
    }

    fun trackBoostSelection(option: BoostOptionModel) {
        val boost = memberManager.balancesFlow.value.boost
        // Only a count of exactly 1 is ONE_BOOST; any other count, including 0, is treated as
        // MANY_BOOST.
        val boostType = if (option.consumableCount == 1) BoostType.ONE_BOOST else BoostType.MANY_BOOST

        // Balance 3 with a 5-boost option logs the many-balance power event. Balance 1 with a
        // 5-boost option logs the single-balance power event. A 1-boost option, or balance 0 with
        // a 5-boost option, falls through to the single-boost event.
        if (boost > 1 && boostType == BoostType.MANY_BOOST) {
            trackEvent(AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_MANY_POWER_BOOST_SELECTED)
        } else if (boost == 1 && boostType == BoostType.MANY_BOOST) {
            trackEvent(AnalyticsEventType.BOOST_SELECTION_MODAL_BALANCE_SINGLE_POWER_BOOST_SELECTED)
        } else {
            trackEvent(AnalyticsEventType.BOOST_SELECTION_MODAL_SINGLE_BOOST_SELECTED)
        }
    }

    @VisibleForTesting
    fun trackEvent(event: AnalyticsEventType) {
        // The dispatched event carries only the enum name as its type, with no other properties.
        val analyticsEvent = AnalyticsEventBuilder()
            .setEventType(event.name)
            .build()

        eventTrackingManager.dispatchEvent(analyticsEvent)
    }
}
