package com.aa.swipe.capturename.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * Continue is disabled while validating and after success. Error is a plain class because each
 * instance carries its own message, and it hides the sub prompt.
 */
sealed class CaptureNameState(val loadingVisibility: Int,
                              val subPromptVisibility: Int,
                              val continueEnabled: Boolean,
                              val errorText: String?
): MviState() {
    // the basic loaded state where inital prompts are visible but no errors are
    data object Loaded: CaptureNameState(loadingVisibility = View.GONE, subPromptVisibility = View.VISIBLE, continueEnabled = true, errorText = null)
    // the state where we have validation happening...
    data object Validating: CaptureNameState(loadingVisibility = View.VISIBLE, subPromptVisibility = View.VISIBLE, continueEnabled = false, errorText = null)
    // in the error state the error is banged down based on what the text should be
    class Error(error: String): CaptureNameState(loadingVisibility = View.GONE, subPromptVisibility = View.GONE, continueEnabled = true, errorText = error)
    // finally the success state, where continue is disabled
    data object Success: CaptureNameState(loadingVisibility = View.GONE, subPromptVisibility = View.VISIBLE, continueEnabled = false, errorText = null)
}
