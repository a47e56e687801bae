package com.aa.swipe.core.configuration

/**
 * A brand's configuration, held by [ConfigManager]: the brand's behaviour flags.
 */
abstract class AppConfiguration {
    abstract fun getAppBehavior(): AppBehavior

    /** Whether the settings screen hides a search mode's preferences (age, distance, gender) while that mode is switched off. */
    open val isAdvancedPreferencesHidden: Boolean get() = false

    /** The app bar's flags: the communities container shows the in-app notifications option in its left menu when on. */
    open val appBar: AppBar get() = AppBar(com.aa.swipe.communities.ui.inappnotifications.InAppNotificationsFlags.isEnabled())

    class AppBar(val showCommunitiesInAppNotifications: Boolean)
}
