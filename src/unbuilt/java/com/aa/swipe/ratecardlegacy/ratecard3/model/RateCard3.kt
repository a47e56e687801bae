/*
 * Holds one rate card offer. Moshi fills it from JSON through a generated adapter, and Android
 * carries it between components as a Parcelable. writeToParcel and ParcelCreator must read and
 * write the same fields in the same order. Lists are stored as a size followed by their items,
 * nullable nested objects get a 0/1 presence flag first, and the category enum is stored by name.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.model.RateCardHeader
import com.aa.swipe.model.RateCardPackageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some JSON keys differ from the property names; for example, "appRateCardKey" fills rateCardKey
 * and "impressionId" fills rateCardImpressionId.
 */
@JsonClass(generateAdapter = true)
data class RateCard3(
    @Json(name = "impressionId") val rateCardImpressionId: String,
    @Json(name = "rateCardType") val type: Int,
    @Json(name = "header") val rateCardHeader: RateCardHeader,
    @Json(name = "bannerUrl") val bannerUrl: String?,
    @Json(name = "features") val premiumFeatures: List<PremiumFeature>?,
    @Json(name = "packages") val packages: List<RC3Package>,
    @Json(name = "currency") val currency: String,
    @Json(name = "payment") val payment: RC3Payment?,
    @Json(name = "category") val category: RateCardPackageType,
    @Json(name = "rateCardRefId") val rateCardRefId: String?,
    @Json(name = "appRateCardKey") val rateCardKey: Int,
    @Json(name = "offerDetails") val offerDetails: OfferDetails?
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RateCard3> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the only contract with createFromParcel, which reads the values back
     * positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(this@RateCard3.rateCardImpressionId)
            writeInt(this@RateCard3.type)
            this@RateCard3.rateCardHeader.writeToParcel(this, flags)
            writeString(this@RateCard3.bannerUrl)
            // For the nullable list, 0 means null. Otherwise 1 is followed by the size and the
            // items, so two features write 1, 2, then both features.
            if (this@RateCard3.premiumFeatures == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@RateCard3.premiumFeatures.size)
                this@RateCard3.premiumFeatures.forEach { it.writeToParcel(this, flags) }
            }
            // packages is non-null, so only its size is written, with no flag. An empty list
            // writes just 0.
            writeInt(this@RateCard3.packages.size)
            this@RateCard3.packages.forEach { it.writeToParcel(this, flags) }
            writeString(this@RateCard3.currency)
            if (this@RateCard3.payment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@RateCard3.payment.writeToParcel(this, flags)
            }
            // The enum is stored by name. On reading, valueOf throws if the name matches no
            // RateCardPackageType constant.
            writeString(this@RateCard3.category.name)
            // writeString accepts null directly, so the nullable strings need no presence flag.
            writeString(this@RateCard3.rateCardRefId)
            writeInt(this@RateCard3.rateCardKey)

            if (this@RateCard3.offerDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@RateCard3.offerDetails.writeToParcel(this@apply, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<RateCard3> {
        override fun createFromParcel(source: Parcel): RateCard3 {
            // Inside with(source), the bare read calls act on the source. Kotlin evaluates
            // constructor arguments left to right, and that order matches the write order.
            return with(source) {
                RateCard3(
                    readString()!!,
                    readInt(),
                    RateCardHeader.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        // MutableList(n) runs the lambda n times in index order, and each run
                        // consumes one PremiumFeature from the parcel.
                        MutableList(readInt()) { PremiumFeature.CREATOR.createFromParcel(this) }
                    },
                    MutableList(readInt()) { RC3Package.CREATOR.createFromParcel(this) },
                    readString()!!,
                    if (readInt() == 0) null else RC3Payment.CREATOR.createFromParcel(this),
                    RateCardPackageType.valueOf(readString()!!),
                    readString(),
                    readInt(),
                    if (readInt() == 0) null else OfferDetails.CREATOR.createFromParcel(this)
                )
            }
        }

        /**
         * Android uses this to allocate typed arrays for parcelled RateCard3 arrays. The slots
         * start null.
         */
        override fun newArray(size: Int): Array<RateCard3?> {
            return arrayOfNulls(size)
        }
    }
}
