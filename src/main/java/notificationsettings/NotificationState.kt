package notificationsettings

/**
 * Whether a notification settings screen is waiting for the backend.
 */
sealed class NotificationState {
    object Loading : NotificationState()
    object Loaded : NotificationState()
    object NotificationsLoaded : NotificationState()
}
