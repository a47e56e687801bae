/*
 * Carries a name and a numeric id that Moshi reads from the "name" and "id" keys, and that can be
 * passed through an Android Parcel.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Root(
    @Json(name = "name") var rootsName: String? = null,
    @Json(name = "id") var rootsId: Int
) : BaseModel(), Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Fields are written in the order createFromParcel reads them back; a null rootsName survives
   * the trip through writeString and readString.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(rootsName)
    dest.writeInt(rootsId)
  }

  class Creator : Parcelable.Creator<Root> {
    override fun createFromParcel(parcel: Parcel): Root {
      return Root(parcel.readString(),
          parcel.readInt())
    }

    override fun newArray(size: Int): Array<Root?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Root> = Creator()
  }
}
