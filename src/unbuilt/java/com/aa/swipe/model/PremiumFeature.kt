/*
 * Holds one premium feature's title, subtitle, type code and optional image URL, filled from JSON
 * by a Moshi-generated adapter and passed between Android components as a Parcelable through
 * CREATOR below.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PremiumFeature(
    @Json(name = "title")
    var title: String?,
    @Json(name = "subTitle")
    var subTitle: String?,
    @Json(name = "featureType")
    var featureType: Int,
    @Json(name = "imageUrl")
    var imageUrl: String? = null,
) : BaseModel(), Parcelable {

    /**
     * The write order must match the read order in Creator.createFromParcel. Changing one without
     * the other assigns values to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(featureType)
        parcel.writeString(imageUrl)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PremiumFeature> {
        override fun createFromParcel(parcel: Parcel): PremiumFeature {
            // Reads in the order writeToParcel wrote: two strings, the int, then the image URL,
            // which comes back null if it was written as null.
            return PremiumFeature(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PremiumFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumFeature> = Creator()
    }
}
