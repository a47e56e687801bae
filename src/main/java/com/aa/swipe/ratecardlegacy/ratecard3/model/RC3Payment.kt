/*
 * Holds one stored payment method, decoded from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the eight fields in the same order and with the same types, or reads shift onto the wrong
 * values.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RC3Payment(
        @Json(name = "paymentType") val paymentType: Int,
        @Json(name = "accountHolderName") val accountHolderName: String?,
        @Json(name = "accountNumberMasked") val accountNumberMasked: String,
        @Json(name = "expirationMonth") val expirationMonth: Int,
        @Json(name = "expirationYear") val expirationYear: Int,
        @Json(name = "creditCardType") val creditCardType: Int,
        @Json(name = "publicAccountNumberGuid") val publicAccountNumberGuid: String,
        @Json(name = "accountNumberId") val accountNumberId: Int
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        // This write order is what createFromParcel reads back, so add or move a field in both
        // places together.
        parcel.writeInt(paymentType)
        parcel.writeString(accountHolderName)
        parcel.writeString(accountNumberMasked)
        parcel.writeInt(expirationMonth)
        parcel.writeInt(expirationYear)
        parcel.writeInt(creditCardType)
        parcel.writeString(publicAccountNumberGuid)
        parcel.writeInt(accountNumberId)
    }

    companion object CREATOR : Parcelable.Creator<RC3Payment> {
        override fun createFromParcel(parcel: Parcel): RC3Payment {
            // Values are read in write order. Only accountHolderName may come back null; the other
            // two strings throw through !! if a null was read.
            return RC3Payment(parcel.readInt(), parcel.readString(), parcel.readString()!!, parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<RC3Payment?> {
            return arrayOfNulls(size)
        }
    }
}
