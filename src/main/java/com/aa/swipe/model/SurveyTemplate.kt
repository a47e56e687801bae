package com.aa.swipe.model

/**
 * How a survey is laid out: as a full or medium dialog over the screen, as the default interstitial, as a card of
 * the swiper's stack ([displaysInSwiper]), or as a portal's survey (also the layout of a template without one).
 */
enum class SurveyTemplate(val displaysInSwiper: Boolean) {
    FullDialog(false),
    MediumDialog(false),
    SwiperCard(true),
    Interstitial(false),
    Portals(false),
}
