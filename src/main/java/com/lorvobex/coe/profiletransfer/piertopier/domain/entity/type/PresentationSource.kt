package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type

import com.squareup.moshi.Json

/** Where the transfer was offered: the full-screen transfer modal or a companion ad. */
enum class PresentationSource {
    @Json(name = "interstitial") Interstitial,
    @Json(name = "companion") Companion,
}
