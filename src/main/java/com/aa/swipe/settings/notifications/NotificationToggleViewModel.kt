/*
 * Sends one notification preference change to NotificationDataSource and reports on it through two
 * LiveData streams. state goes to Loading when a change starts and back to Loaded when the request
 * returns, while command holds an Error after a failure until clearCommand resets it to Clear.
 * Email and push changes use different repository calls, and Likes and SuperLikes push changes go
 * out together as one bulk request.
 */
package com.aa.swipe.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.util.LiveDataUtils
import consent.ConsentType
import notificationsettings.NotificationCommand
import notificationsettings.NotificationState
import app.data.notify.NotificationDataSource
import kotlinx.coroutines.launch
import notifications.NotifyType
import logging.Logger
import androidx.lifecycle.MutableLiveData

class NotificationToggleViewModel(private val notifyRepo: NotificationDataSource) : ViewModel() {

    /**
     * Set only by initialize, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentType: ConsentType

    private val mCommand: MutableLiveData<NotificationCommand> = MutableLiveData(NotificationCommand.Clear())
    val command: LiveData<NotificationCommand> = mCommand

    private val mState: MutableLiveData<NotificationState> = MutableLiveData(NotificationState.Loaded)
    val state: LiveData<NotificationState> = mState

    fun initialize(consentType: ConsentType) {
        this.consentType = consentType
    }

    /**
     * No request is sent unless all three arguments are non-null. The when yields the result of
     * whichever repository call ran, and a result that is not successful posts Error before state
     * returns to Loaded.
     */
    fun updateNotificationSetting(type: ConsentType?, notifyType: NotifyType?, isOn: Boolean?) {
        LiveDataUtils.set(mState, NotificationState.Loading)

        if (type == null || notifyType == null || isOn == null) return

        Logger.log("SwipeApplication", "type = $type, id = $notifyType isOn = $isOn")

        viewModelScope.launch {
            when (type) {
                ConsentType.EMAIL -> notifyRepo.updateNotificationSetting(notifyType.name, isOn)
                ConsentType.PUSH -> {
                    // Likes and SuperLikes push settings are always toggled together
                    if(notifyType == NotifyType.SuperLikes || notifyType == NotifyType.Likes){
                        // For example, turning SuperLikes push off sends Likes=false and
                        // SuperLikes=false in one list.
                        val like = BulkNotification(NotifyType.Likes.name, NOTIFICATION_TYPE_PUSH, isOn)
                        val superLike = BulkNotification(NotifyType.SuperLikes.name, NOTIFICATION_TYPE_PUSH, isOn)
                        notifyRepo.sendBulkNotifications(listOf(like, superLike))
                    }else{
                        notifyRepo.updateNotificationPreference(notifyType.name, isOn)
                    }
                }
            }.takeIf { !it.isSuccessful }?.let {
                LiveDataUtils.set(mCommand, NotificationCommand.Error())
            }
            LiveDataUtils.set(mState, NotificationState.Loaded)
        }
    }

    /**
     * Call this once an Error has been handled, because LiveData hands its latest value to each
     * new observer and the same error would otherwise be shown again.
     */
    fun clearCommand() {
        LiveDataUtils.set(mCommand, NotificationCommand.Clear())
    }

    companion object {
        private const val NOTIFICATION_TYPE_PUSH = "PushNotification"
        private const val NOTIFICATION_TYPE_EMAIL = "Email"
    }
}
