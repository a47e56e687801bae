/*
 * Carries optional portal display settings and makes them Parcelable by hand: each nullable Int is
 * written as a presence flag followed by its value, and the nested creator reads the fields back
 * in the same order.
 */
package app.interstitials

import android.os.Parcel
import android.os.Parcelable

data class PortalsAdditionalInfo(
    val resultCount: Int? = null,
    val availableReactionCount: Int? = null,
    val noThanksText: String? = null,
    val displayCountMax: Int? = null,
    val swipeCountTrigger: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly; for example, a resultCount of 5 writes
     * 1 and then 5, while null writes only 0, so a flag of 0 skips the value read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (resultCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resultCount)
        }
        if (availableReactionCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableReactionCount)
        }
        dest.writeString(noThanksText)
        if (displayCountMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(displayCountMax)
        }
        if (swipeCountTrigger == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(swipeCountTrigger)
        }
    }

    class PortalsAdditionalInfoCreator : Parcelable.Creator<PortalsAdditionalInfo> {
        /**
         * Named arguments are evaluated in the order written, so each flag is read before its
         * value.
         */
        override fun createFromParcel(parcel: Parcel): PortalsAdditionalInfo =
            PortalsAdditionalInfo(
                resultCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                availableReactionCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                noThanksText = parcel.readString(),
                displayCountMax = if (parcel.readInt() == 0) null else parcel.readInt(),
                swipeCountTrigger = if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<PortalsAdditionalInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortalsAdditionalInfo> = PortalsAdditionalInfoCreator()
    }
}
