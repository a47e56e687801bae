/*
 * Runs an email-capture screen. The view calls initialize first, then writes typed text into
 * email, and handleAction routes the continue tap and the consent toggle. continueWithEmail checks
 * the format locally, logs an analytics event, moves to Sending, and then asks the onboarding
 * repository whether the address is free; only a free address reaches saveEmail. saveEmail
 * branches on isNewUser: for new users it stores the email in the registration fields, and for
 * existing users it updates the profile over the network. Every error ends in a Failure state.
 */
package com.aa.swipe.captureemail.viewmodel

import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType
import credentials.CredentialErrorType
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.onboarding.OnboardingRepository
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.captureemail.model.CaptureEmailAction
import com.aa.swipe.captureemail.model.CaptureEmailState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.registeruser.usecase.EmailOptInUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger

class CaptureEmailViewModel(
    private val prefs: UserPreferenceStore,
    private val userIdProvider: UserIdProvider,
    private val resources: Resources,
    private val createUserRepo: OnboardingRepository,
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val affinityProfileRepo: ProfileRepository,
    private val emailOptInUseCase: EmailOptInUseCase,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<CaptureEmailState>(CaptureEmailState.Default(defaultSubtext = "", isNewUser = false)) {
    /**
     * These are copied from initialize and go into every state built here. Until initialize runs
     * they stay empty or false, so errors would show an empty default message.
     */
    private var isNewUser = false
    private var defaultSubtext = ""
    private var defaultErrorMessage = ""
    private var currentLocaleCountry = ""

    /**
     * The view writes the typed text here, and continueWithEmail reads its value at the moment of
     * the tap.
     */
    val email: MutableStateFlow<String> = MutableStateFlow("")

    fun initialize(
        isNewUser: Boolean,
        defaultSubText: String,
        defaultErrorMessage: String,
        currentLocale: String,
        currentTime: Long,
    ) {
        this.defaultSubtext = defaultSubText
        this.defaultErrorMessage = defaultErrorMessage
        this.currentLocaleCountry = currentLocale
        this.isNewUser = isNewUser
        // Stores the time this screen was shown in the preference store before the first state is
        // pushed.
        prefs.setEmailRecoveryLastSeen(currentTime)
        setState(CaptureEmailState.Default(defaultSubtext = defaultSubtext, isNewUser = isNewUser))
    }

    fun isValidEmail(email: String): Boolean = email.isNotEmpty() && email.contains("@") && email.contains(".")

    fun emitFailure(message: String) {
        Logger.error("SwipeApplication", message)
        setState(CaptureEmailState.Failure(errorMessage = message, isNewUser = isNewUser))
    }

    /**
     * This is reached from continueWithEmail's coroutine only after the repository reports the
     * address as available. The screen-view event is sent before the branch, so both paths log it.
     */
    fun saveEmail(email: String) {
        AnalyticsTracker.trackScreenView(userIdProvider.userId, getAlertDialogTag())

        // New users keep the email for registration; existing users update their profile right away.
        if (isNewUser) {
            accountRegistrationUseCase.updateRegistrationFields(email = email)
            setState(CaptureEmailState.Success(defaultSubtext = defaultSubtext, isNewUser = isNewUser))
        } else {
            // For an existing user the result depends on the network response, and any
            // non-successful response shows the default error from initialize.
            viewModelScope.launch {
                val response = affinityProfileRepo.updateEmailAddress(email)
                if (response.isSuccessful) {
                    setState(CaptureEmailState.Success(defaultSubtext = defaultSubtext, isNewUser = isNewUser))
                } else {
                    emitFailure(defaultErrorMessage)
                }
            }
        }
    }

    /**
     * Builds the payload shared by both analytics events: the user id plus the tag of the screen
     * or dialog.
     */
    fun buildEventParams(screenId: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["PublicUserId"] = userIdProvider.userId
        params["screenId"] = screenId
        return params
    }

    /**
     * Any action other than these two falls through without effect.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureEmailAction.ContinueCtaClicked -> continueWithEmail()
            is CaptureEmailAction.UpdateEmailConsent -> updateEmailOptIn(action.hasConsent)
        }
    }

    fun continueWithEmail() {
        val currentEmail = email.value
        // An invalid format stops here with a localized message, before any analytics or network
        // call.
        if (!isValidEmail(currentEmail)) {
            val errorMessage = resources.getString(R.string.invalid_email)
            setState(CaptureEmailState.Failure(errorMessage = errorMessage, isNewUser = isNewUser))
            return
        }

        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("EMAIL_CAPTURE_CONTINUE")
                .setEventData(buildEventParams(getFragmentTag()))
                .build(),
        )

        // Sending is set before the coroutine starts, so the view can show progress while the
        // check runs.
        setState(CaptureEmailState.Sending(defaultSubtext = defaultSubtext, isNewUser = isNewUser))
        viewModelScope.launch {
            val response = createUserRepo.validateCredentials(email = currentEmail)
            val result = response.data
            // The call needs both a successful response and non-null data, otherwise the default
            // error is shown.
            if (response.isSuccessful && result != null) {
                val status = result.status
                if (status?.isAvailable == true) {
                    saveEmail(currentEmail)
                } else if (status != null && status.errors.isNotEmpty()) {
                    // Only the first error is examined. AlreadyExists gets its own message, and
                    // every other error type falls back to the default.
                    when (status.errors[0]) {
                        CredentialErrorType.AlreadyExists ->
                            emitFailure(resources.getString(R.string.error_email_provided_already_exists))

                        else ->
                            emitFailure(defaultErrorMessage)
                    }
                } else {
                    emitFailure(defaultErrorMessage)
                }
            } else {
                emitFailure(defaultErrorMessage)
            }
        }
    }

    /**
     * Suspends inside handleAction's coroutine. The opt-in is submitted before the event, so the
     * analytics call waits for the submission to finish. The event type is sent as the enum
     * constant's name.
     */
    suspend fun updateEmailOptIn(hasConsent: Boolean) {
        emailOptInUseCase.submit(hasConsent)

        val eventType = if (hasConsent) {
            AnalyticsEventType.MARKETING_SELECTION_AGREE
        } else {
            AnalyticsEventType.MARKETING_SELECTION_DISAGREE
        }

        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .setEventData(buildEventParams(getAlertDialogTag()))
                .build(),
        )
    }

    /**
     * The tag is read from the current state rather than the field. Both agree once initialize has
     * run, because every state set here carries isNewUser.
     */
    fun getFragmentTag(): String =
        if (stateFlow().value.isNewUser) {
            "NewMemberCaptureEmailFragment"
        } else {
            "ExistingMemberCaptureEmailFragment"
        }

    fun getAlertDialogTag(): String =
        if (stateFlow().value.isNewUser) {
            "NewMemberEmailAlertDialogFragment"
        } else {
            "ExistingMemberEmailAlertDialogFragment"
        }
}
