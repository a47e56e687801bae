/*
 * Defines the two commands a create-user view model can emit: log out, or end.
 */
package com.aa.swipe.createuser.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class CreateUserCommand : MviCommand() {
    object Logout : CreateUserCommand()
    object End : CreateUserCommand()
}
