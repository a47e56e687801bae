package com.aa.swipe.nav.option

import android.view.View

/**
 * The destinations of the main screen's navigation, each with the id its nav-bar item view carries
 * (an app-unique view id). The code names one tab under several objects (the nav config, the nav-bar
 * item bindings, the intents that open a tab); those share the tab's id: the swiper (ForYou, MainOption,
 * Swipe), who liked you (Plus, ContextualOption, Interstitial), connections (Spaces, HomeOption),
 * the profile (Default, Boost) and spotlight (ChatOption).
 */
sealed class NavOption(val id: Int) {
    object Default : NavOption(Profile.id)
    object ForYou : NavOption(Swiper.id)
    object Spaces : NavOption(Connections.id)
    object Plus : NavOption(SWLY.id)
    object MainOption : NavOption(Swiper.id)
    object HomeOption : NavOption(Connections.id)
    object ChatOption : NavOption(Spotlight.id)
    object ContextualOption : NavOption(SWLY.id)
    object Swipe : NavOption(Swiper.id)
    object Boost : NavOption(Profile.id)
    object Interstitial : NavOption(SWLY.id)
    object Swiper : NavOption(View.generateViewId())
    object SWLY : NavOption(View.generateViewId())
    object Connections : NavOption(View.generateViewId())
    object Profile : NavOption(View.generateViewId())
    object Spotlight : NavOption(View.generateViewId())
    object Communities : NavOption(View.generateViewId())
    object CommunitiesInAppNotifications : NavOption(View.generateViewId())
}
