/*
 * Holds one selectable option of a profile setting, read from JSON by a Moshi-generated adapter
 * and sent between Android components as a Parcelable. writeToParcel and ParcelCreator must write
 * and read the same fields in the same order, because a Parcel carries no field names.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.model.SelectableDefinition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ProfileSettingOption(
    @Transient override var id: Int? = -1,
    @Json(name = "name") override val name: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "value") val value: Int? = null,
    @Json(name = "icons") override val emojiDrawable: List<String> = emptyList(),
    override var drawable: Int? = null,
    @Transient override val canBeSelected: Boolean = true,
) : SelectableDefinition {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = with(dest) {
        // Each nullable Int is written as a flag followed by the value only when present: id 7
        // gives 1 then 7, a null id gives just 0.
        id?.apply {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        writeString(name)
        writeString(text)
        value?.apply {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        // Written from a non-null list, which is what lets the reader apply !! to
        // createStringArrayList.
        writeStringList(emojiDrawable)
        drawable?.apply {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        writeInt(if (canBeSelected) 1 else 0)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<ProfileSettingOption> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ProfileSettingOption> {
        override fun createFromParcel(parcel: Parcel): ProfileSettingOption {
            with(parcel) {
                return ProfileSettingOption(
                    id = readInt().takeIf { it != 0 }?.let { readInt() },
                    name = readString(),
                    text = readString(),
                    value = readInt().takeIf { it != 0 }?.let { readInt() },
                    emojiDrawable = createStringArrayList()!!,
                    drawable = readInt().takeIf { it != 0 }?.let { readInt() },
                    canBeSelected = readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int): Array<ProfileSettingOption?> = arrayOfNulls(size)
    }
}
