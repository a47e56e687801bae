package com.aa.swipe.model

/**
 * How a survey is laid out: as a full or medium dialog over the screen, or as a card of the swiper's stack
 * ([displaysInSwiper]).
 */
enum class SurveyTemplate(val displaysInSwiper: Boolean) {
    FullDialog(false),
    MediumDialog(false),
    SwiperCard(true),
}
