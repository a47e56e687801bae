/*
 * Holds rate-card fields that Moshi's generated adapter fills from JSON, and carries them between
 * screens through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order. The nullable Int and Float are each preceded by a
 * 0/1 presence marker, because Parcel cannot write null for primitives.
 */
package com.aa.swipe.swlyalc.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data model for a Swly ALC rate card, passed between screens as a [Parcelable].
 */
@JsonClass(generateAdapter = true)
data class SwlyAlcModel(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subTitle") val subTitle: String? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "bannerUrl") val bannerUrl: String? = null,
    @Json(name = "appRateCardKey") val appRateCardKey: Int? = null,
    @Json(name = "refId") val refId: String? = null,
    @Json(name = "vendorProductId") val vendorProductId: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "price") val price: Float? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, and readString returns it unchanged, so nullable strings need
        // no marker.
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(cta)
        dest.writeString(bannerUrl)
        // For example, appRateCardKey = 7 writes 1 and then 7, while null writes only 0.
        if (appRateCardKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appRateCardKey)
        }
        dest.writeString(refId)
        dest.writeString(vendorProductId)
        dest.writeString(currency)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwlyAlcModel> = object : Parcelable.Creator<SwlyAlcModel> {
            override fun createFromParcel(parcel: Parcel): SwlyAlcModel {
                // The arguments read in the same order as writeToParcel writes. When a marker is
                // 0, only the marker is consumed, so the following readString lands on refId or
                // the end of the parcel.
                return SwlyAlcModel(
                    title = parcel.readString(),
                    subTitle = parcel.readString(),
                    cta = parcel.readString(),
                    bannerUrl = parcel.readString(),
                    appRateCardKey = if (parcel.readInt() == 0) null else parcel.readInt(),
                    refId = parcel.readString(),
                    vendorProductId = parcel.readString(),
                    currency = parcel.readString(),
                    price = if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            // Used when the model is read as an array; the slots start null and are filled
            // afterwards.
            override fun newArray(size: Int): Array<SwlyAlcModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
