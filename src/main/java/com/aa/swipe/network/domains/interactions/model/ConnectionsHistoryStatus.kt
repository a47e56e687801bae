/*
 * Holds one connection-history status record with seven optional fields, read from JSON through
 * Moshi's generated adapter and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel form a matched pair: each writes or reads the fields in the same
 * fixed order. Every field except messageText is preceded by an int presence flag (0 for null, 1
 * for present), so null survives the round trip.
 */
package com.aa.swipe.network.domains.interactions.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import interactions.InteractionIntent

@JsonClass(generateAdapter = true)
data class ConnectionsHistoryStatus(
    @Json(name = "likePlusReceived")
    val likePlusReceived: Boolean? = null,
    @Json(name = "willCauseMutual")
    val willCauseMutual: Boolean? = null,
    @Json(name = "receivedIntent")
    val receivedIntent: InteractionIntent? = null,
    @Json(name = "messageText")
    val messageText: String? = null,
    @Json(name = "communicationType")
    val communicationType: Int? = null,
    @Json(name = "noteReceived")
    val noteReceived: Boolean? = null,
    @Json(name = "sentIntent")
    val sentIntent: Int? = null,
) : Parcelable {
    /**
     * Returns 0 because the parcel carries only ints and strings, no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel exactly; for example
     * likePlusReceived = true writes 1 then 1, while null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (likePlusReceived == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (likePlusReceived) 1 else 0)
        }
        if (willCauseMutual == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (willCauseMutual) 1 else 0)
        }
        // The enum is stored by its name and restored with valueOf, so renaming or removing an
        // InteractionIntent constant makes parcels written earlier fail to read.
        dest.writeInt(receivedIntent?.let { 1 } ?: 0)
        receivedIntent?.let { dest.writeString(it.name) }
        // messageText gets no presence flag because writeString and readString already carry null
        // themselves.
        dest.writeString(messageText)
        dest.writeInt(communicationType?.let { 1 } ?: 0)
        communicationType?.let { dest.writeInt(it) }
        dest.writeInt(noteReceived?.let { 1 } ?: 0)
        noteReceived?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(sentIntent?.let { 1 } ?: 0)
        sentIntent?.let { dest.writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<ConnectionsHistoryStatus> {
        override fun createFromParcel(parcel: Parcel): ConnectionsHistoryStatus {
            // Each flag is read before its value inside the argument list, so the named arguments
            // must stay in declaration order to consume the parcel in the order it was written.
            return ConnectionsHistoryStatus(
                likePlusReceived = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                willCauseMutual = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                receivedIntent = if (parcel.readInt() == 0) null else InteractionIntent.valueOf(parcel.readString()!!),
                messageText = parcel.readString(),
                communicationType = if (parcel.readInt() == 0) null else parcel.readInt(),
                noteReceived = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                sentIntent = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<ConnectionsHistoryStatus?> {
            return arrayOfNulls(size)
        }
    }
}
