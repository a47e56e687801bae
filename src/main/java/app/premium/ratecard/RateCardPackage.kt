/*
 * Carries one purchasable rate card package, with its features, prices, offer id and display text,
 * and passes it between Android components as a Parcel. writeToParcel writes the fields in one
 * fixed order and CREATOR.createFromParcel reads them back in that same order, so any change to
 * the fields must be made on both sides at once.
 */
package app.premium.ratecard

import android.os.Parcel
import android.os.Parcelable

data class RateCardPackage(
    val features: List<PremiumFeature>,
    val displayOrder: Int,
    val vendorProductId: String,
    val description: String,
    val isDefault: Boolean,
    val ctaText: String,
    val disclaimer: String,
    val price: Float,
    val pricePerUnit: Float,
    val perUnitDescription: String,
    val unitPriceGroup: String,
    val count: Int,
    val highlightDescription: String,
    val renewalPrice: Float,
    val upgradeRenewalPrice: Float,
    val offerId: String,
    val currencySymbol: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The feature count goes first so the reader knows how many PremiumFeature records to read
        // before the scalar fields; an empty list writes just 0.
        dest.writeInt(features.size)
        for (feature in features) {
            feature.writeToParcel(dest, flags)
        }
        dest.writeInt(displayOrder)
        dest.writeString(vendorProductId)
        dest.writeString(description)
        // Parcel has no plain boolean write here, so the flag is stored as 1 or 0 and read back as
        // "nonzero means true".
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(ctaText)
        dest.writeString(disclaimer)
        dest.writeFloat(price)
        dest.writeFloat(pricePerUnit)
        dest.writeString(perUnitDescription)
        dest.writeString(unitPriceGroup)
        dest.writeInt(count)
        dest.writeString(highlightDescription)
        dest.writeFloat(renewalPrice)
        dest.writeFloat(upgradeRenewalPrice)
        dest.writeString(offerId)
        dest.writeString(currencySymbol)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RateCardPackage> {
            // Constructor arguments are read positionally in exactly the order writeToParcel wrote
            // them, so adding or reordering a field on one side only would shift every later read.
            // Each string is forced non-null with !!, which holds as long as every String property
            // stays non-nullable.
            override fun createFromParcel(parcel: Parcel): RateCardPackage = RateCardPackage(
                parcel.readInt().let { featureCount ->
                    ArrayList<PremiumFeature>(featureCount).also {
                        // Each feature is rebuilt by PremiumFeature's own CREATOR from the current
                        // parcel position, consuming exactly what PremiumFeature.writeToParcel
                        // wrote.
                        for (i in 0 until featureCount) {
                            it.add(PremiumFeature.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<RateCardPackage?> = arrayOfNulls(size)
        }
    }
}
