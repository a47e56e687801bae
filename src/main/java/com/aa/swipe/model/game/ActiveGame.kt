/*
 * Holds one game's id, name and prompts, read from JSON through Moshi under the keys shown and
 * passed between Android components as a Parcel. Parcel writing and reading must follow the same
 * field order, with the prompt count placed before the prompts.
 */
package com.aa.swipe.model.game

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActiveGame(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "prompts")
    val prompts: List<GamePrompt> = emptyList()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The count tells createFromParcel how many prompts to read back.
        dest.writeInt(prompts.size)
        prompts.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveGame> {
        override fun createFromParcel(parcel: Parcel): ActiveGame {
            // The non-null assertion throws if a null string was read at this position.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val size = parcel.readInt()
            val prompts = ArrayList<GamePrompt>(size)
            repeat(size) { prompts.add(GamePrompt.CREATOR.createFromParcel(parcel)) }
            return ActiveGame(id, name, prompts)
        }

        override fun newArray(size: Int): Array<ActiveGame?> {
            return arrayOfNulls(size)
        }
    }
}
