/*
 * Carries two optional flags read from JSON by Moshi and makes them Parcelable so instances can
 * travel through a Parcel. Each nullable Boolean is written as a presence int followed, only when
 * present, by a value int, and CREATOR reads them back in the same order.
 */
package com.aa.swipe.network.domains.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionsHistoryStatus(

    @Json(name = "likePlusReceived")
    val likePlusReceived: Boolean? = null,

    @Json(name = "willCauseMutual")
    val willCauseMutual: Boolean? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes [0]; true writes [1, 1]; false writes [1, 0].
        if (likePlusReceived == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (likePlusReceived) 1 else 0)
        }

        if (willCauseMutual == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (willCauseMutual) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectionsHistoryStatus> {
            override fun createFromParcel(parcel: Parcel): ConnectionsHistoryStatus {
                return ConnectionsHistoryStatus(
                    likePlusReceived = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    willCauseMutual = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ConnectionsHistoryStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
