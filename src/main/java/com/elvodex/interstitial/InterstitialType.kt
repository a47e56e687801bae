package com.elvodex.interstitial

/** The interstitials the main screen shows over the swiper; passed in intents as a Serializable. */
enum class InterstitialType {
    Intro, Social, EliteIntro, FennoLia, HappyHour, Selfie, Stickers, StreaksV1, StreaksV2, USDIntro,
}
