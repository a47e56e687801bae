/*
 * Defines the register-user screen states, each fixing whether the creating-account or the success
 * view shows.
 */
package com.aa.swipe.registeruser.model

import android.view.View
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviState

sealed class RegisterUserState(
    val creatingAccountVisibility: Int = View.VISIBLE,
    val successVisibility: Int = View.INVISIBLE
) : MviState() {

    object Default : RegisterUserState()

    object Registering : RegisterUserState()

    /**
     * Only Success swaps the defaults, showing the success view and carrying the created profile.
     */
    class Success(
        val profile: User
    ) : RegisterUserState(View.INVISIBLE, View.VISIBLE)
}
