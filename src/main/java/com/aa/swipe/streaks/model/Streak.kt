package com.aa.swipe.streaks.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Parcelable code is written by hand, so writeToParcel and StreakCreator must keep the same
 * field order: title, startCount, then streakDayAchieved.
 */
@JsonClass(generateAdapter = true)
data class Streak(@Json(name = "title") val title: String,
                  @Json(name = "startCount") val startCount: Int,
                  @Json(name = "streak") val streakDayAchieved: Int) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(title)
    out.writeInt(startCount)
    out.writeInt(streakDayAchieved)

  }

  companion object{
    @JvmField
    val CREATOR: Parcelable.Creator<Streak> = StreakCreator()
  }
  class StreakCreator: Parcelable.Creator<Streak>{
    override fun createFromParcel(parcel: Parcel): Streak {
      // For parcels from writeToParcel the title is never null, since it comes from a non-null
      // property.
      return Streak(parcel.readString()!!, parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<Streak?> {
      return arrayOfNulls(size)
    }

  }
}
