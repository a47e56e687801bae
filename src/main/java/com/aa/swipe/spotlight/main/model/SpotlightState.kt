package com.aa.swipe.spotlight.main.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.ui.countdowntextview.CountDownListener
import java.util.Date

/**
 * The spotlight tab: loading (with the time of the next refresh and its countdown while one is known),
 * the spotlight users, or the error page.
 */
sealed class SpotlightState(
    val isLoading: Boolean = false,
    val isEmpty: Boolean? = null,
    val refreshAt: Date? = null,
    val countdownListener: CountDownListener? = null,
) : MviState() {
    class Loading(isEmpty: Boolean? = null, refreshAt: Date? = null, countdown: CountDownListener? = null) :
        SpotlightState(true, isEmpty, refreshAt, countdown)

    class UsersLoaded(val users: List<User>, refreshAt: Date? = null, countdown: CountDownListener? = null) :
        SpotlightState(false, users.isEmpty(), refreshAt, countdown)

    data object Error : SpotlightState()
}
