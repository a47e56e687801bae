/*
 * Country is parsed from JSON and passed between Android components as a Parcelable. writeToParcel
 * writes the two strings and the phone code, then lets PhoneValidationDetails append its own data.
 * createFromParcel reads the values back in that same order.
 */
package com.aa.swipe.network.domains.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "countryName") val name: String,
    @Json(name = "iso2Code") val isoAlpha2: String,
    @Json(name = "phoneCountryCode") val code: Int,
    @Json(name = "phoneValidationDetails") val phoneValidationDetails: PhoneValidationDetails,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
        dest.writeString(isoAlpha2)
        dest.writeInt(code)
        phoneValidationDetails.writeToParcel(dest, flags)
    }

    /**
     * Reads must mirror the order in writeToParcel; the !! on readString assumes both strings were
     * written non-null, which the non-null properties ensure.
     */
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country =
            Country(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                PhoneValidationDetails.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
