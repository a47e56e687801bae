/*
 * Describes one product detail that is decoded from JSON and passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order. Both enums go as their names, the date as a Serializable, then the text, and last an
 * optional int with a flag in front of it.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Detail(
    @Json(name = "productFeature")
    val productFeature: ProductFeature,
    @Json(name = "createdAt")
    val createdAt: Date,
    @Json(name = "type")
    val type: ProductType,
    @Json(name = "text")
    val text: String?,
    @Json(name = "attributeValue")
    val attributeValue: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are sent by name, so renaming a constant makes valueOf throw when it reads a
        // parcel that holds the old name.
        dest.writeString(productFeature.name)
        dest.writeSerializable(createdAt)
        dest.writeString(type.name)
        dest.writeString(text)
        // A leading 1/0 flag marks whether the nullable value follows.
        attributeValue?.let {
            dest.writeInt(1)
            dest.writeInt(attributeValue)
        } ?: run { dest.writeInt(0) }
    }

    class Creator : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            return Detail(
                ProductFeature.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date,
                ProductType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = Creator()
    }
}
