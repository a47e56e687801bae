/*
 * Makes a settings category parcelable by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: id, name, then the settings count followed by each
 * setting's own parcel form. A change to either side must be made to the other.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/** A group of profile settings, as the settings configuration lists them. */
data class ProfileSettingCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "settings") var settings: List<ProfileSetting> = emptyList(),
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The count tells the reader how many settings to read back; for two settings the parcel
        // holds 2, then two setting records.
        dest.writeInt(settings.size)
        settings.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ProfileSettingCategory> {
        override fun createFromParcel(parcel: Parcel): ProfileSettingCategory {
            val id = parcel.readInt()
            val name = parcel.readString()
            val settings = List(parcel.readInt()) { ProfileSetting.CREATOR.createFromParcel(parcel) }
            return ProfileSettingCategory(id, name, settings)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProfileSettingCategory>(size)
    }
}
