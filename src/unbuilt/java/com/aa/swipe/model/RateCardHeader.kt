/*
 * Holds a rate card header's optional title and subtitle, which can be read from JSON and passed
 * between Android components as a Parcel.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RateCardHeader(
    @Json(name = "title")
    val title: String?,
    @Json(name = "subTitle")
    val subTitle: String?,
) : BaseModel(), Parcelable {

    /**
     * Writes title then subTitle; createFromParcel reads them back in the same order, so the two
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RateCardHeader> {
        override fun createFromParcel(parcel: Parcel): RateCardHeader {
            return RateCardHeader(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RateCardHeader?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RateCardHeader> = Creator()
    }
}
