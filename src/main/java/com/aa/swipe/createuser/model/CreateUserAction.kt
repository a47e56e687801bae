/*
 * Inputs to the onboarding view model: moving forward or back through the steps, and the outcomes
 * of SMS sign-in and registration.
 */
package com.aa.swipe.createuser.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

sealed class CreateUserAction : MviAction() {
    class SmsAuthFinished(val isNewUser: Boolean) : CreateUserAction()
    class UserRegistered(val user: User?) : CreateUserAction()
    object LoadNextStep : CreateUserAction()
    object LoadPreviousStep : CreateUserAction()
    /**
     * Carries the earlier step to return to, rather than just stepping back one.
     */
    class LoadAnyPreviousStep(val previousStep: CreateUserState) : CreateUserAction()
    object LoadNewUserConfigBeforeNextStep : CreateUserAction()
}
