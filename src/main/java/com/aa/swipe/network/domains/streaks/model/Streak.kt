package com.aa.swipe.network.domains.streaks.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a user's streak.
 *
 * @property title The title of the streak.
 * @property startCount The starting count for the streak.
 * @property streakDayAchieved The current streak count achieved by the user.
 */
@JsonClass(generateAdapter = true)
data class Streak(
    @Json(name = "title")
    val title: String,
    @Json(name = "startCount")
    val startCount: Int,
    @Json(name = "streak")
    val streakDayAchieved: Int,
) : Parcelable {
    /**
     * Zero means no special contents, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here (title, startCount, streakDayAchieved) must match the read order in
     * createFromParcel, or the fields will be misassigned.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(title)
        parcel.writeInt(startCount)
        parcel.writeInt(streakDayAchieved)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Streak> = StreakCreator()
    }

    class StreakCreator : Parcelable.Creator<Streak> {
        /**
         * The two readInt calls run in argument order: startCount first, then streakDayAchieved.
         * The !! throws if title was not written as a string.
         */
        override fun createFromParcel(parcel: Parcel): Streak =
            Streak(parcel.readString()!!, parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Streak?> = arrayOfNulls(size)
    }
}
