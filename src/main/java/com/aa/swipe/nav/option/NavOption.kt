package com.aa.swipe.nav.option

import android.view.View

/**
 * The destinations of the main screen's navigation, each with the id its nav-bar item view carries
 * (an app-unique view id).
 */
sealed class NavOption(val id: Int) {
    object Default : NavOption(View.generateViewId())
    object ForYou : NavOption(View.generateViewId())
    object Spaces : NavOption(View.generateViewId())
    object Plus : NavOption(View.generateViewId())
    object MainOption : NavOption(View.generateViewId())
    object HomeOption : NavOption(View.generateViewId())
    object ChatOption : NavOption(View.generateViewId())
    object ContextualOption : NavOption(View.generateViewId())
    object Swipe : NavOption(View.generateViewId())
    object Boost : NavOption(View.generateViewId())
    object Interstitial : NavOption(View.generateViewId())
    object Swiper : NavOption(View.generateViewId())
    object SWLY : NavOption(View.generateViewId())
    object Connections : NavOption(View.generateViewId())
    object Profile : NavOption(View.generateViewId())
    object Spotlight : NavOption(View.generateViewId())
    object Communities : NavOption(View.generateViewId())
    object CommunitiesInAppNotifications : NavOption(View.generateViewId())
}
