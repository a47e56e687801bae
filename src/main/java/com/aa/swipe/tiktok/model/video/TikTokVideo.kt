/*
 * A TikTok video id and optional cover image, written into parcels by hand.
 */
package com.aa.swipe.tiktok.model.video

import android.os.Parcel
import android.os.Parcelable

/** One TikTok video linked to a profile. */
data class TikTokVideo(val id: String, val coverImageUrl: String? = null) : Parcelable {
    override fun describeContents() = 0

    /**
     * The id is written first, then the cover URL; createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(coverImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<TikTokVideo> {
        override fun createFromParcel(parcel: Parcel) = TikTokVideo(parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<TikTokVideo>(size)
    }
}
