package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/** The consents a user's profile carries; [canEditCmp] says whether the consent manager can be edited. */
data class UserConsents(@Json(name = "canEditCmp") val canEditCmp: Boolean = false) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canEditCmp) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserConsents> {
        override fun createFromParcel(parcel: Parcel) = UserConsents(parcel.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<UserConsents>(size)
    }
}
