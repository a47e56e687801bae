/*
 * Makes a sticker parcelable by hand. It writes its eleven fields in constructor order, and
 * CREATOR reads them back in that same order. Strings go through writeString and readString.
 * Nullable Ints go through writeValue and readValue, so null comes back as null instead of turning
 * into 0.
 */
package com.aa.swipe.network.domains.profile.model.sticker

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/** A sticker shown on a profile. */
data class Sticker(
    @Json(name = "stickerId") val id: String,
    @Json(name = "details") val details: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "type") val type: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "categoryName") val categoryName: String? = null,
    /** 1 when the profile shows it (a profile's stickers); null in the catalogue. */
    @Json(name = "selected") val selected: Int? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "status") var status: Int? = null,
) : Parcelable, StickerListItem {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id is non-null, so the reader's readString()!! holds for any parcel this method wrote.
        dest.writeString(id)
        dest.writeString(details)
        dest.writeString(name)
        dest.writeValue(type)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(categoryName)
        dest.writeValue(selected)
        dest.writeValue(position)
        dest.writeValue(status)
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        /**
         * The argument order must mirror writeToParcel; moving a field in either place shifts
         * every later value. The casts to Int? accept the nulls that writeValue wrote.
         */
        override fun createFromParcel(parcel: Parcel) = Sticker(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?)
        override fun newArray(size: Int) = arrayOfNulls<Sticker>(size)
    }
}
