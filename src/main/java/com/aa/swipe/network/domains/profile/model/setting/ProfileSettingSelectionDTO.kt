/*
 * Holds one selected profile setting value with its text. Its name survives Parcel round trips
 * but, being @Transient, takes no part in JSON, so an object decoded from JSON always gets the
 * default empty string.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingSelectionDTO(
    @Json(name = "text") var text: String? = null,
    @Json(name = "value") var value: Int? = null,
    @Transient var name: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // value is a var property, so it is copied to a local to allow the smart cast after the
        // null check.
        val value = this.value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProfileSettingSelectionDTO> {
        override fun createFromParcel(parcel: Parcel): ProfileSettingSelectionDTO {
            val text = parcel.readString()
            val value = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()!!

            return ProfileSettingSelectionDTO(
                text = text,
                value = value,
                name = name
            )
        }

        override fun newArray(size: Int): Array<ProfileSettingSelectionDTO?> = arrayOfNulls(size)
    }
}
