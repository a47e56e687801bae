package com.aa.swipe.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/** One prompt of a profile game: its text, and whether both users answered it alike. */
data class GamePrompt(
    @Json(name = "text") val text: String? = null,
    @Json(name = "mutual") val mutual: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(if (mutual) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GamePrompt> {
        override fun createFromParcel(parcel: Parcel) = GamePrompt(parcel.readString(), parcel.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<GamePrompt>(size)
    }
}
