/*
 * Runs the TikTok tooltip's actions through an MVI view model that starts in IdleState. A hide
 * action just resets the state to idle. A click reads the stored shown count, then recordShown
 * saves the click time and the count plus one. It then sends a hide command, so both paths end in
 * IdleState.
 */
package com.aa.swipe.tiktok.tooltip.viewmodel

import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.tiktok.repo.TikTokRepo
import java.util.Date
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipAction
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipCommand
import com.aa.swipe.tiktok.tooltip.model.TikTokTooltipState
import settings.SettingType

class TikTokTooltipViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val userSettingsManager: UserSettingsManager,
    private val tikTokRepo: TikTokRepo,
) : MviViewModel<TikTokTooltipState>(TikTokTooltipState.IdleState) {

    companion object {
        private const val MAX_SHOWN = 2
        private const val SHOW_FOR = 7000L
        private const val TWO_DAYS_MILLIS = 2 * 24 * 60 * 60 * 1000
    }

    override suspend fun handleAction(action: MviAction) = when (action) {
        is TikTokTooltipAction.HideProfileToolTip -> {
            setState(TikTokTooltipState.IdleState)
        }

        is TikTokTooltipAction.TooltipClicked -> {
            val now = Date().time
            // The setting is stored as a string plus a type code, and only code 2 parses to an Int
            // that survives the cast. Any other code, or a missing setting, gives 0. For example,
            // a stored "1" with code 2 becomes 1 and is saved as 2.
            val tooltipShownCount = userSettingsManager.fetchSetting(SettingType.TikTokTooltipShownCount)?.let { setting ->
                // Parses the stored string according to the setting's type code
                val parsed: Any? = when (setting.valueType) {
                    0 -> setting.value.toBoolean()
                    1 -> setting.value.toLong()
                    2 -> setting.value.toInt()
                    4 -> setting.value.toDoubleOrNull()
                    5 -> setting.value.toFloatOrNull()
                    else -> setting.value
                }
                parsed as? Int
            } ?: 0
            recordShown(now, tooltipShownCount)
            sendCommand(TikTokTooltipCommand.HideEffect)
        }

        else -> {}
    }

    /**
     * Saves the given time and currentCount + 1 without rereading the setting, so the stored count
     * depends wholly on the value the caller passes in.
     */
    fun recordShown(now: Long, currentCount: Int) {
        userSettingsManager.saveValue(SettingType.TikTokTooltipTimestamp, now)
        userSettingsManager.saveValue(SettingType.TikTokTooltipShownCount, currentCount + 1)
        setState(TikTokTooltipState.IdleState)
    }

    fun canShow(): Boolean {
        return false
    }
}
