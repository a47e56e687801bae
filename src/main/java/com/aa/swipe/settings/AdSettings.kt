package com.aa.swipe.settings

import com.aa.swipe.core.configuration.AppBehaviorProvider

/** How often the swiper slips an ad card between the profiles: after this many swipes (the app's default). */
object AdSettings {
    fun getAdInterval(): Long = AppBehaviorProvider.getAppBehavior().getDefaultAdSwipes().toLong()
}
