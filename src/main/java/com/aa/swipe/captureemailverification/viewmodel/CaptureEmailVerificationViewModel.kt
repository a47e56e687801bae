/*
 * setup must run first. It stores the new-member flag and the composite token, decides whether
 * skipping is allowed, and outside two-factor sign-in loads the address into emailState and
 * requests a code. The entered code lives in state.code as one nullable digit per field; actions
 * rewrite that list and the focus. ContinueTapped sends the full code to either the two-factor
 * check or the email check, and preferences record skips, address changes and completed
 * verification.
 */
package com.aa.swipe.captureemailverification.viewmodel

import androidx.lifecycle.viewModelScope
import app.auth.network.AuthRepository
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationAction
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationCommand
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.dto.ValidateTwoFactorCodeDto
import emailverification.EmailVerificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The email-verification step and the email second factor: the member types the six-digit code sent
 * to the address. With a composite token (two-factor sign-in) the code completes the sign-in;
 * otherwise it verifies the member's email.
 */
class CaptureEmailVerificationViewModel(
    private val emailVerificationRepo: EmailVerificationRepository,
    private val authRepo: AuthRepository,
    private val prefs: UserPreferenceStore,
) : MviViewModel<CaptureEmailVerificationState>(CaptureEmailVerificationState.Default) {
    private var isNewUser = false
    private var compositeToken = ""
    private val skippable = MutableStateFlow(false)
    private val email = MutableStateFlow("")

    fun setup(isNewUser: Boolean, isSkippable: Boolean, compositeToken: String) {
        this.isNewUser = isNewUser
        this.compositeToken = compositeToken
        // isDisabled reads the token stored on the line above, so this assignment must come after
        // it; when a token is set, skipping is never offered.
        skippable.value = isSkippable && !isDisabled()
        // During two-factor sign-in the email stays empty and no code is requested here.
        if (isDisabled()) return
        viewModelScope.launch {
            val status = emailVerificationRepo.getEmailVerificationStatus()
            // An empty or missing status list leaves the email as an empty string.
            email.value = status.data?.items?.firstOrNull()?.email.orEmpty()
            // The result of this request is not checked; only ResendCodeTaped reports whether
            // sending worked.
            emailVerificationRepo.requestCode()
        }
    }

    fun skippableState(): StateFlow<Boolean> = skippable

    fun emailState(): StateFlow<String> = email

    /** Two-factor sign-in: the member can neither skip nor change the email. */
    fun isDisabled(): Boolean = compositeToken.isNotBlank()

    override suspend fun handleAction(action: MviAction) {
        val current = state.value
        when (action) {
            is CaptureEmailVerificationAction.NumberEntered -> {
                val code = current.code.toMutableList().also { it[action.index] = action.number }
                // For example, with six fields a digit at index 2 moves focus to 3, a digit at
                // index 5 gives null focus, and clearing a field keeps focus on it.
                val next = if (action.number != null) (action.index + 1).takeIf { it < code.size } else action.index
                // Continue is enabled only when every field holds a digit.
                setState(CaptureEmailVerificationState.UpdateNumberEntry(next, code, code.all { it != null }, current.resendCodeEnabled))
            }
            is CaptureEmailVerificationAction.FieldFocusChanged ->
                setState(CaptureEmailVerificationState.UpdateOTPFocus(action.index, current.code, current.continueEnabled, current.resendCodeEnabled))
            is CaptureEmailVerificationAction.DeleteTapped -> {
                // Delete always clears the last filled field, whichever field has focus; when no
                // field is filled the action does nothing.
                val index = current.code.indexOfLast { it != null }
                if (index < 0) return
                val code = current.code.toMutableList().also { it[index] = null }
                setState(CaptureEmailVerificationState.RemoveNumberEntry(index, code, current.resendCodeEnabled))
            }
            is CaptureEmailVerificationAction.ContinueTapped -> verify(current)
            is CaptureEmailVerificationAction.ResendCodeTaped -> {
                val sent = emailVerificationRepo.requestCode().isSuccessful
                // A resend clears every field, focuses the first one and passes on whether the new
                // code request succeeded.
                setState(CaptureEmailVerificationState.ResendCode(0, List(current.code.size) { null }, false, current.resendCodeEnabled, sent))
            }
            is CaptureEmailVerificationAction.NewEmailTapped -> {
                // The flag is set before the command, so it is already stored when the email step
                // opens.
                prefs.isEmailVerificationReturningToCaptureEmail = true
                sendCommand(CaptureEmailVerificationCommand.ReturnToCaptureEmail)
            }
            is CaptureEmailVerificationAction.SkipTapped -> {
                // Each skip adds one to the stored count; for example, 2 becomes 3.
                prefs.emailVerificationCount = prefs.emailVerificationCount + 1
                sendCommand(CaptureEmailVerificationCommand.Skip)
            }
            is CaptureEmailVerificationAction.ContactCareTapped -> sendCommand(CaptureEmailVerificationCommand.ShowCustomerCarePage)
            is CaptureEmailVerificationAction.Paused -> Unit
        }
    }

    private suspend fun verify(current: CaptureEmailVerificationState) {
        // An incomplete code, with any field still null, is ignored and no error state is set.
        if (current.code.any { it == null }) return
        val code = current.code.joinToString("")
        val twoFactor = isDisabled()
        // The sign-in already stored the two-factor credentials; the code only confirms them.
        val verified = if (twoFactor) {
            authRepo.validateTwoFactorCode(compositeToken, ValidateTwoFactorCodeDto(code)).isSuccessful
        } else {
            emailVerificationRepo.verifyCode(code).isSuccessful
        }
        if (verified) {
            // Only email verification marks completion; a two-factor code leaves that preference
            // as it was.
            if (!twoFactor) prefs.isEmailVerificationCompleted = true
            sendCommand(CaptureEmailVerificationCommand.Continue(twoFactor, isNewUser))
        } else {
            // A rejected code keeps the entered digits and the focus, so the member can correct
            // them.
            setState(CaptureEmailVerificationState.InvalidCode(current.focusedIndex, current.code, current.resendCodeEnabled, false))
        }
    }
}
