/*
 * Holds one page of profile setting categories with an optional maxResults and a required
 * totalItems, and writes and rebuilds itself through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: the maxResults flag and value,
 * totalItems, the category count, then each category in list order.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingResponse(
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val profileSettingCategories: List<ProfileSettingCategory>,
) : Parcelable {

    companion object {
        const val MAX_FILTERS_DEFAULT = 3

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSettingResponse> = object : Parcelable.Creator<ProfileSettingResponse> {
            override fun createFromParcel(parcel: Parcel): ProfileSettingResponse {
                // A leading 0 means null; any other flag is followed by the value, e.g. maxResults
                // 5 is written as 1 then 5.
                val maxResults = if (parcel.readInt() == 0) null else parcel.readInt()
                val totalItems = parcel.readInt()
                val size = parcel.readInt()
                val profileSettingCategories = ArrayList<ProfileSettingCategory>(size)
                for (i in 0 until size) {
                    profileSettingCategories.add(ProfileSettingCategory.CREATOR.createFromParcel(parcel))
                }

                return ProfileSettingResponse(
                    maxResults = maxResults,
                    totalItems = totalItems,
                    profileSettingCategories = profileSettingCategories,
                )
            }

            override fun newArray(size: Int): Array<ProfileSettingResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (maxResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxResults)
        }
        dest.writeInt(totalItems)
        dest.writeInt(profileSettingCategories.size)
        for (category in profileSettingCategories) {
            category.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0
}
