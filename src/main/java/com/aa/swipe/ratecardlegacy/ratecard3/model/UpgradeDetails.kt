/*
 * Holds an optional vendor product id and two optional renewal prices. Moshi's generated adapter
 * decodes it from JSON, and it travels between Android components as a Parcelable. writeToParcel
 * and UpgradeDetailsCreator must keep the same field order and the same null-flag layout, or reads
 * drift out of step.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpgradeDetails(
    @Json(name = "activeVendorProductId")
    val activeVendorProductId: String?,
    @Json(name = "renewalPrice")
    val renewalPrice: Float?,
    @Json(name = "renewalPricePerUnit")
    val renewalPricePerUnit: Float?,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeDetails> = UpgradeDetailsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(activeVendorProductId)

            // Each nullable Float is written as an Int flag and then, when present, the value: 0
            // alone for null, or 1 followed by the float. The reader checks the flag before
            // calling readFloat.
            if (renewalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(renewalPrice)
            }

            if (renewalPricePerUnit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(renewalPricePerUnit)
            }
        }
    }

    class UpgradeDetailsCreator : Parcelable.Creator<UpgradeDetails> {
        override fun createFromParcel(parcel: Parcel): UpgradeDetails {
            with(parcel) {
                // Reads in the same order writeToParcel wrote: string, flag and price, flag and
                // per-unit price.
                return UpgradeDetails(
                    readString(),
                    if (readInt() != 0) readFloat() else null,
                    if (readInt() != 0) readFloat() else null
                )
            }
        }

        override fun newArray(size: Int): Array<UpgradeDetails?> = arrayOfNulls(size)
    }
}
