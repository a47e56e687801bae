/*
 * Parcelable title and subtitle pair for a rate card header, written and read back in the same
 * order.
 */
package app.premium.ratecard

import android.os.Parcel
import android.os.Parcelable

data class RateCardHeader(
    val title: String,
    val subTitle: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RateCardHeader> {
        override fun createFromParcel(parcel: Parcel): RateCardHeader {
            // Both constructor parameters are non-null, so a null string read from the parcel
            // throws at the !! assertion.
            return RateCardHeader(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RateCardHeader?> {
            return arrayOfNulls(size)
        }
    }
}
