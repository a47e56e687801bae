package com.aa.swipe.upwardslowdown.peoplemissed.model

import android.view.View
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviState
import java.util.Date

/** The profiles the member missed and when their slowdown ends (the screen's countdown). */
sealed class PeopleMissedState(
    val countdownTime: Date?,
    val missedUsersVisibility: Int,
) : MviState() {
    object Default : PeopleMissedState(null, View.GONE)

    class ProfilesLoaded(
        val users: List<User>,
        countdownTime: Date,
        missedUsersVisibility: Int,
    ) : PeopleMissedState(countdownTime, missedUsersVisibility)
}
