package com.aa.swipe.editprofile.main.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-shot effects of the edit screen: fill the other sections from the loaded user, hide the keyboard.
 */
sealed class EditUserCommand : MviCommand() {
    class LoadOtherUserItems(val user: User) : EditUserCommand()
    object DismissKeyboardCommand : EditUserCommand()
}
