package com.aa.swipe.settings

/**
 * The developer settings' overrides for this run of the app (DeveloperSettingsViewModel shows and
 * changes them); each starts unset.
 */
object SettingsHolder {
    /** A chosen option of a developer spinner, by its name. */
    class Choice(private val name: String) {
        fun levelName(): String = name
        fun sourceName(): String = name
    }

    private var swipeNumValue = ""
    private var indicatorValue = false
    private var monetizationLevelValue = Choice("")
    private var dfpAdSourceValue = Choice("")
    private var paymentPreferenceOverrideValue = ""
    private var trailingSaltValue = ""
    private var userIdOverride = -1L

    val swipeNum: String get() = swipeNumValue
    val isIndicator: Boolean get() = indicatorValue
    val monetizationLevel: Choice get() = monetizationLevelValue
    val dfpAdSource: Choice get() = dfpAdSourceValue
    val paymentPreferenceOverride: String get() = paymentPreferenceOverrideValue
    val trailingSalt: String get() = trailingSaltValue

    /** Test ads are served while an ad source override is chosen. */
    fun isTestAdsEnabled(): Boolean = dfpAdSourceValue.sourceName().isNotEmpty()

    fun getUserIdOverride(): Long = userIdOverride

    fun setUserIdOverride(userId: Long) { userIdOverride = userId }
    fun setDfpAdSource(value: String) { dfpAdSourceValue = Choice(value) }
    fun setMonetizationLevel(level: String) { monetizationLevelValue = Choice(level) }
    fun setPaymentPreferenceOverride(value: String) { paymentPreferenceOverrideValue = value }
    fun setIndicator(show: Boolean) { indicatorValue = show }
    fun setSwipeNum(number: String) { swipeNumValue = number }
    fun setTrailingSalt(value: String) { trailingSaltValue = value }
}
