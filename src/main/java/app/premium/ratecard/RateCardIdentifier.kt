/*
 * Parcelable rate card key made of an optional reference id and an integer key, written and read
 * in matching order.
 */
package app.premium.ratecard

import android.os.Parcel
import android.os.Parcelable

data class RateCardIdentifier(val refId: String?, val appRateCardKey: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refId)
        parcel.writeInt(appRateCardKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RateCardIdentifier> {
        override fun createFromParcel(parcel: Parcel): RateCardIdentifier {
            return RateCardIdentifier(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RateCardIdentifier?> {
            return arrayOfNulls(size)
        }
    }
}
