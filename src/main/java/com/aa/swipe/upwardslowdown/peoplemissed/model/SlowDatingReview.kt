package com.aa.swipe.upwardslowdown.peoplemissed.model

import android.os.Parcelable
import com.aa.swipe.model.User
import kotlinx.parcelize.Parcelize
import java.util.Date

/** The second look offered during a slowdown: the people missed, until when, and the card's title/description. */
@Parcelize
data class SlowDatingReview(
    val title: String?,
    val description: String?,
    private val profiles: List<User>,
    private val endsAt: Date,
) : Parcelable {
    fun users(): List<User> = profiles
    fun countDownTime(): Date = endsAt
}
