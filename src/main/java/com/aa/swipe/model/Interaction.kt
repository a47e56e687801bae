/*
 * Wraps a list of Detail entries, deserialized by a generated Moshi adapter and parcelable for
 * Android. The parcel holds the list size followed by each Detail in list order, written by
 * writeToParcel and read back by CREATOR using the same count.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interaction(
    @Json(name = "details") val details: List<Detail> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Interaction> {
            override fun createFromParcel(parcel: Parcel) = Interaction(
                ArrayList<Detail>().apply {
                    // An empty list writes a count of 0, so nothing further is read.
                    repeat (parcel.readInt()) {
                        add(Detail.CREATOR.createFromParcel(parcel))
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<Interaction>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, flags)
            }
        }
    }
}
