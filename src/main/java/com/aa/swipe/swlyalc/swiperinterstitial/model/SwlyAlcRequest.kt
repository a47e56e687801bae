/*
 * Carries a single integer count, usable with Moshi JSON and an Android Parcel.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SwlyAlcRequest(
    val count: Int
) : Parcelable
