/*
 * Parcelable value holding a premium feature's title, subtitle and kind. The CREATOR reads fields
 * back in the same order writeToParcel writes them.
 */
package app.premium.ratecard

import android.os.Parcel
import android.os.Parcelable

data class PremiumFeature(
    val title: String,
    val subTitle: String,
    val featureType: FeatureKind
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // Stored by name, and createFromParcel restores it with valueOf, which throws if the name
        // is not a FeatureKind constant.
        parcel.writeString(featureType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeature> {
        override fun createFromParcel(parcel: Parcel): PremiumFeature {
            return PremiumFeature(
                parcel.readString()!!,
                parcel.readString()!!,
                FeatureKind.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PremiumFeature?> {
            return arrayOfNulls(size)
        }
    }
}
