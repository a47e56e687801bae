/*
 * Loads push notification settings from the data source in viewModelScope. The result is reported
 * as a command, either loaded settings or a failure. A state value shows Loading for the duration
 * of the request and then returns to NotificationsLoaded.
 */
package com.aa.swipe.settings.notifications.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.util.setValueOnMain
import kotlinx.coroutines.launch
import livedata.MutableState
import notificationsettings.NotificationCommand
import notificationsettings.NotificationCommand.LoadFailedCommand
import notificationsettings.NotificationCommand.NoOpCommand
import notificationsettings.NotificationCommand.SettingsLoadedCommand
import notificationsettings.NotificationState
import notificationsettings.NotificationState.Loading
import notificationsettings.NotificationState.NotificationsLoaded
import app.data.notify.NotificationDataSource

class PushNotificationSettingsViewModel(private val notifyRepo: NotificationDataSource) : ViewModel() {
    private val mCommand = MutableState<NotificationCommand>(NoOpCommand())
    val command: LiveData<NotificationCommand> = mCommand

    /**
     * Starts as NotificationsLoaded, so nothing shows as loading until loadNotificationSettings is
     * called.
     */
    private val mState = MutableState<NotificationState>(NotificationsLoaded)
    val state: LiveData<NotificationState> = mState

    fun loadNotificationSettings() {
        // Loading is set before the coroutine starts, so the busy state covers the whole request.
        mState.setValueOnMain(Loading)
        viewModelScope.launch {
            val response = notifyRepo.refreshNotificationSettings()
            val settings = response.data?.items
            // An empty list counts as a failure. For example, a successful response with zero
            // items still emits LoadFailedCommand.
            if (response.isSuccessful && settings != null && settings.isNotEmpty()) {
                mCommand.setValueOnMain(SettingsLoadedCommand(settings))
            } else {
                mCommand.setValueOnMain(LoadFailedCommand())
            }
            // Runs after either branch, so the loading state clears on both success and failure.
            mState.setValueOnMain(NotificationsLoaded)
        }
    }

    fun resetCommand() {
        mCommand.setValueOnMain(NoOpCommand())
    }
}
