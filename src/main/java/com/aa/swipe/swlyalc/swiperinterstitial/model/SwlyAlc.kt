/*
 * Pairs a boolean flag with a User, readable from JSON through Moshi and storable in an Android
 * Parcel.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.os.Parcelable
import com.aa.swipe.model.User
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SwlyAlc(
    val isHighIntent: Boolean,
    val user: User
) : Parcelable
