/*
 * Wraps a list of SwlyAlc entries under results, for Moshi JSON and Android Parcel use.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SwlyAlcResponse(
    val results: List<SwlyAlc>
) : Parcelable
