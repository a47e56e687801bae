package settingsstate

import com.aa.swipe.network.domains.notify.model.UserNotificationSetting

/** What the email notification page is told: the loaded settings, a failed load, or all switched off. */
sealed class NotificationSettingsState {
    class DefaultState : NotificationSettingsState()
    class ErrorState : NotificationSettingsState()
    class LoadedState(val settings: List<UserNotificationSetting>) : NotificationSettingsState()
    class ClearedState : NotificationSettingsState()
}
