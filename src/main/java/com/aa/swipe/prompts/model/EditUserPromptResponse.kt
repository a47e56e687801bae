/*
 * Combines the text prompts and voice prompts read from the JSON keys "text" and "voice", and
 * makes them Parcelable by hand. For each list, writeToParcel writes a presence flag (0 for null,
 * 1 otherwise), then the size, then each element. createFromParcel reads them in the same order,
 * so the two methods must change together. Whether each list is null survives the round trip; an
 * empty list is written as 1 followed by 0.
 */
package com.aa.swipe.prompts.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class EditUserPromptResponse(
    @Json(name = "text")
    val editUserPromptResponse: List<EditUserPrompt>? = emptyList(),
    @Json(name = "voice")
    val editUserVoicePromptResponse: List<VoicePrompt>? = emptyList(),
) : Parcelable {
    /**
     * No file descriptors are written, so the flags are zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        if (editUserPromptResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(editUserPromptResponse.size)
            for (prompt in editUserPromptResponse) {
                // Each prompt writes its own fields, and the reader rebuilds them with
                // EditUserPrompt.CREATOR, so those two formats must match.
                prompt.writeToParcel(parcel, flags)
            }
        }
        if (editUserVoicePromptResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(editUserVoicePromptResponse.size)
            for (voicePrompt in editUserVoicePromptResponse) {
                voicePrompt.writeToParcel(parcel, flags)
            }
        }
    }

    private class EditUserPromptResponseCreator : Parcelable.Creator<EditUserPromptResponse> {
        override fun createFromParcel(parcel: Parcel): EditUserPromptResponse {
            val editUserPromptResponse =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the element count written by writeToParcel, and it also presizes the
                    // list.
                    val list = parcel.readInt()
                    ArrayList<EditUserPrompt>(list).apply {
                        repeat(list) { add(EditUserPrompt.CREATOR.createFromParcel(parcel)) }
                    }
                }
            val editUserVoicePromptResponse =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = parcel.readInt()
                    ArrayList<VoicePrompt>(list).apply {
                        // parcelableCreator gets the CREATOR of VoicePrompt to rebuild each
                        // element.
                        repeat(list) { add(parcelableCreator<VoicePrompt>().createFromParcel(parcel)) }
                    }
                }
            return EditUserPromptResponse(editUserPromptResponse, editUserVoicePromptResponse)
        }

        override fun newArray(size: Int): Array<EditUserPromptResponse?> =
            Array(size) {
                null
            }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcel machinery looks up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EditUserPromptResponse> = EditUserPromptResponseCreator()
    }
}
