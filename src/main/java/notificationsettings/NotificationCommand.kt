/*
 * A sealed set of commands in which only SettingsLoadedCommand carries data, the loaded settings,
 * so a when over them can be exhaustive.
 */
package notificationsettings

import com.aa.swipe.network.domains.notify.model.UserNotificationSetting

/**
 * One-off commands of the notification settings screens.
 */
sealed class NotificationCommand {
    class NoOpCommand : NotificationCommand()
    class Clear : NotificationCommand()
    class Error : NotificationCommand()
    class LoadFailedCommand : NotificationCommand()
    class SettingsLoadedCommand(val settings: List<UserNotificationSetting>) : NotificationCommand()
}
