/*
 * Holds search filters (distance, sought gender, age range and a distance label) that Moshi maps
 * from JSON keys and that can be sent through an Android Parcel. Every parameter has a default, so
 * absent JSON keys fall back to it.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCriteria(@Json(name = "searchDistance") var distance: Int = 0,
                          @Json(name = "genderSeeking") var gender: Gender = Gender.UNDEFINED,
                          @Json(name = "minAge") var minAge: Int = 0,
                          @Json(name = "maxAge") var maxAge: Int = 0,
                          @Json(name = "searchDistanceDisplay") var searchDisplayDistance: String = "") : BaseModel(), Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(distance)
    // The gender is written as its enum constant name and read back through Gender.valueOf, so a
    // name that matches no constant throws on reading.
    dest.writeString(gender.name)
    dest.writeInt(minAge)
    dest.writeInt(maxAge)
    dest.writeString(searchDisplayDistance)
  }

  class Creator : Parcelable.Creator<SearchCriteria> {
    override fun createFromParcel(parcel: Parcel): SearchCriteria {
      return SearchCriteria(parcel.readInt(),
          Gender.valueOf(parcel.readString()!!),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<SearchCriteria?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchCriteria> = Creator()
  }
}
