/*
 * Holds one image's identifiers, URLs, ordering and optional size and primary flag, deserialized
 * from JSON by a generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share a positional format, so a field added to one
 * must be added to the other in the same position.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "id") val id: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "thumbnailUrl") val thumbnailUrl: String = "",
    @Json(name = "smallUrl") var smallUrl: String? = null,
    @Json(name = "order") val displayOrder: Int = 0,
    @Json(name = "width") val width: Int? = null,
    @Json(name = "height") val height: Int? = null,
    @Json(name = "isPrimary") val isPrimary: Boolean? = null
) : BaseModel(), Parcelable {

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android's Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return with(parcel) {
                    Image(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0)
                                null
                            else readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(url)
            writeString(thumbnailUrl)
            writeString(smallUrl)
            writeInt(displayOrder)

            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }

            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }

            // Example: width 640, height null and isPrimary true are written as 1, 640, 0, 1, 1
            // after displayOrder.
            if (isPrimary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPrimary) 1 else 0)
            }
        }
    }
}
