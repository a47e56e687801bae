/*
 * Drives the name-capture screen as an MVI view model that starts in Loaded. A ContinueTapped
 * action moves to Validating and sends a GetNameForValidation command. A ValidateNameAction
 * carries a name into validateName, which runs a local digit check and a repository check in a
 * coroutine and ends in Success or Error. On Success the name is also stored through the
 * registration use case.
 */
package com.aa.swipe.capturename.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.capturename.model.CaptureNameAction
import com.aa.swipe.capturename.model.CaptureNameCommand
import com.aa.swipe.capturename.model.CaptureNameState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import kotlinx.coroutines.launch
import logging.Logger
import app.onboarding.OnboardingRepository

class CaptureNameViewModel(private val createUserRepo: OnboardingRepository,
                           private val resources: Resources,
                           private val accountRegistrationUseCase: RegisterUserUseCase
) : MviViewModel<CaptureNameState>(CaptureNameState.Loaded) {
    private fun updateState(state: CaptureNameState) {
        setState(state)
    }

    fun resetToLoaded(){
        setState(CaptureNameState.Loaded)
    }

    override suspend fun handleAction(action: MviAction){
        when (action) {
            is CaptureNameAction.ValidateNameAction -> validateName(action.name)
            is CaptureNameAction.ContinueTapped -> {
                // Validating is set before the command is sent, so the screen is already in that
                // state while the name is fetched; no checking happens at this point.
                setState(CaptureNameState.Validating)
                sendCommand(CaptureNameCommand.GetNameForValidation)
            }
        }
    }

    fun validateName(name: String) {
        viewModelScope.launch {
            // A name containing any digit is rejected
            var isNameValid = true
            for (i in name.indices){
                if (Character.isDigit(name[i])) {
                    isNameValid = false
                    break
                }
                isNameValid = true
            }

            // The repository check runs even when a digit was found, and both checks must pass.
            // For "Ann2" the loop stops at '2', so the result is Error whatever the response says.
            // An empty name skips the loop and depends on the response alone.
            val response = createUserRepo.validateFirstName(name)

            if (isNameValid && response.isSuccessful){
                // The registration fields are updated before Success is set.
                accountRegistrationUseCase.updateRegistrationFields(name)
                updateState(CaptureNameState.Success)
            } else {
                Logger.log("CaptureNameFragment", "Name validation failed")
                updateState(CaptureNameState.Error(resources.getString(R.string.capture_name_title_error)))

            }
        }
    }
}
