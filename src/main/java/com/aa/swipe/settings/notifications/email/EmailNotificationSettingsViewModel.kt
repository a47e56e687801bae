/*
 * Drives an email notification settings screen: it loads notification preferences and the user's
 * masked email, then validates an entered email and submits it through the profile repository.
 * Screen progress goes out through state, preference load results through command, and failure
 * messages through error. initialize must be called first, because it stores the fallback messages
 * that validation and server failures post.
 */
package com.aa.swipe.settings.notifications.email

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.notify.NotificationDataSource
import com.aa.swipe.analytics.util.setValueOnMain
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import kotlinx.coroutines.launch
import livedata.MutableState
import settingsstate.EmailState
import settingsstate.NotificationSettingsState

class EmailNotificationSettingsViewModel(
    private val notifyRepo: NotificationDataSource,
    private val profileRepo: ProfileRepository
) : ViewModel() {

    private val mCommand = MutableState<NotificationSettingsState>(NotificationSettingsState.DefaultState())
    val command: LiveData<NotificationSettingsState> = mCommand
    /**
     * Starts at NotificationsLoaded. Each load sets Loading and replaces it when its coroutine
     * ends, so after initialize the final state depends on which of the two loads finishes last.
     */
    private val mState = MutableState<EmailState>(EmailState.NotificationsLoaded)
    val state: LiveData<EmailState> = mState

    val error = MutableLiveData<String>()
    val isEmailUpdateEligible = MutableLiveData<Boolean>()
    val email: MutableLiveData<String> = MutableLiveData<String>()

    private var defaultNotificationEmailError: String? = null
    private var defaultError: String? = null

    /**
     * Lets the view submit from the keyboard's done action by the same path as any other submit.
     */
    val onImeDoneClicked: () -> Unit = {
        validateAndSubmitEmail()
    }

    fun initialize(defaultNotificationEmailError: String, defaultError: String) {
        this.defaultNotificationEmailError = defaultNotificationEmailError
        this.defaultError = defaultError
        loadUserInfo()
        loadSettings()
    }

    fun loadSettings() {
        mState.setValueOnMain(EmailState.Loading)

        viewModelScope.launch {
            val response = notifyRepo.getNotificationSettings()
            val settings = response.data
            val preferences = settings?.items

            // A successful response with null or empty items also counts as an error, so
            // LoadedState is only posted with at least one preference.
            if (response.isSuccessful.not() || preferences.isNullOrEmpty()) {
                mCommand.setValueOnMain(NotificationSettingsState.ErrorState())
            } else {
                mCommand.setValueOnMain(NotificationSettingsState.LoadedState(preferences))
            }

            mState.setValueOnMain(EmailState.NotificationsLoaded)
        }
    }

    fun loadUserInfo() {
        mState.setValueOnMain(EmailState.Loading)

        viewModelScope.launch {
            val response = profileRepo.loadSelfUser()

            val self: User? = response.data
            if (response.isSuccessful) {
                if (self != null) {
                    // A missing masked email becomes an empty string, and a missing eligibility
                    // flag counts as eligible. A failed load leaves both fields untouched but
                    // still reports FetchedUserInfo.
                    email.postValue(self.maskedEmail ?: "")
                    isEmailUpdateEligible.postValue(self.emailEligibleForUpdate ?: true)
                }
            }
            mState.setValueOnMain(EmailState.FetchedUserInfo)
        }
    }

    fun validateAndSubmitEmail() {
        // Null or empty input, or text failing the platform address pattern (such as one with no
        // @), posts the notification-email fallback message and skips the server call.
        if (email.value.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(email.value!!).matches().not()) {
            mState.setValueOnMain(EmailState.InvalidEmail)
            postError(defaultNotificationEmailError)
        } else {
            mState.setValueOnMain(EmailState.ValidEmail)
            verifyEmailOnServer()
        }
    }

    fun verifyEmailOnServer() {
        viewModelScope.launch {
            // If email is null at this point, response is null, no error is posted, and the cached
            // self user is still cleared.
            val response = email.value?.let {
                profileRepo.updateEmailAddress(it)
            }
            if (response != null && response.isSuccessful.not()) {
                mState.setValueOnMain(EmailState.InvalidEmail)
                // Fall back to the generic error when the server gives no usable message
                var message: String?
                try {
                    // Prefers the error body's message, then the response message. An empty
                    // result, or an exception while reading them, falls back to the generic
                    // message set in initialize.
                    message = response.error?.message ?: response.message
                    if (message.isNullOrEmpty()) {
                        message = defaultError
                    }
                } catch (e: Exception) {
                    message = defaultError
                }
                postError(message)
            }
            // Runs whether the update succeeded, failed or was skipped.
            profileRepo.clearCachedSelfUser()
        }
    }

    fun postError(message: String?) {
        error.postValue(message)
    }

    /**
     * Switches command to ClearedState. postDefaultCommand below restores DefaultState, the value
     * command starts with.
     */
    fun postAlternateCommand() {
        mCommand.setValueOnMain(NotificationSettingsState.ClearedState())
    }

    fun postDefaultCommand() {
        mCommand.setValueOnMain(NotificationSettingsState.DefaultState())
    }
}
