/*
 * Written to a parcel by hand, with the valid lengths stored as one int array.
 */
package com.aa.swipe.network.domains.auth.model

import android.os.Parcel
import android.os.Parcelable

/** The lengths a phone number of a country may have. */
data class PhoneValidationDetails(val validLengths: List<Int>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This array is the whole parcel state, so createFromParcel must read exactly it back.
        dest.writeIntArray(validLengths.toIntArray())
    }

    companion object CREATOR : Parcelable.Creator<PhoneValidationDetails> {
        /**
         * writeToParcel never writes a null array, so the !! holds for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): PhoneValidationDetails =
            PhoneValidationDetails(parcel.createIntArray()!!.toList())

        override fun newArray(size: Int): Array<PhoneValidationDetails?> = arrayOfNulls(size)
    }
}
