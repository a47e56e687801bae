package com.aa.swipe.prompts.written.editprofile.model

import android.os.Parcel
import android.os.Parcelable
import com.aa.swipe.prompts.model.BaseEditUserPrompt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi maps the JSON names onto differently named private fields, exposed through the
 * BaseEditUserPrompt accessors.
 */
@JsonClass(generateAdapter = true)
data class EditUserPrompt (

    @Json(name = "promptResponse")
    override var promptResponse: String?,

    @Json(name = "displayOrder")
    override var promptDisplayOrderId: Int?,

    @Json(name = "prompt")
    override var promptTitle: String?,

    @Json(name = "userProfileAttributeGUID")
    override var userProfileGuid: String?,

    @Json(name = "promptId")
    override var editUserPromptId: Int?

) : BaseEditUserPrompt(), Parcelable {

    // Parcelling part

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // Field order must match createFromParcel exactly: response, display order, title, GUID,
        // prompt id.
        writeString(promptResponse)

        // A nullable Int is written as flag 0 alone, or flag 1 then the value. The reader checks
        // the flag before reading a value, so a null never consumes an extra int.
        if(promptDisplayOrderId == null) {
            writeInt(0) //Denotes is NULL
        }
        else {
            writeInt(1) // Denotes NOT NULL (initialised)
            promptDisplayOrderId?.let {
                writeInt(it)
            }
        }

        writeString(promptTitle)
        writeString(userProfileGuid)

        if(editUserPromptId == null) {
            writeInt(0)
        }
        else {
            writeInt(1) // Denotes not NULL
            editUserPromptId?.let {
                writeInt(it)
            }
        }
    }

    /** Read by the written prompt card (WrittenPromptBinding): the user's answer, null for an empty slot's placeholder (no prompt id). */
    val answer: String? get() = if (editUserPromptId == null) null else promptResponse

    /** The card's response text: the answer, or the placeholder's invitation. */
    val writtenPromptResponse: String? get() = promptResponse

    /** The card's prompt text. */
    val prompt: String? get() = promptTitle

    /**
     * No file descriptors are written, so no special contents flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR; the companion object name provides it.
     */
    companion object CREATOR : Parcelable.Creator<EditUserPrompt> {
        override fun createFromParcel(parcel: Parcel): EditUserPrompt {
            // Nullable ints are written as a presence flag followed by the value
            return EditUserPrompt(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditUserPrompt?> {
            return arrayOfNulls(size)
        }
    }

}
