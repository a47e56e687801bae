/*
 * A swiper layout's id and its items in the order sent.
 */
package com.aa.swipe.network.domains.config.dto

data class SwiperConfigDto(
    val layoutId: Int,
    val config: List<SwiperConfigItemDto>,
)
