package com.aa.swipe.model

/** One boost duration the member can buy, with its price. */
data class BoostOption(
    val durationHours: Int,
    val price: Double,
)
