/*
 * Defines the closed set of commands the settings screen's MVI view model accepts, one subtype per
 * load request or user action. Data-free actions are singleton objects, and actions that need
 * input carry it as constructor properties. Because the class is sealed, a `when` over
 * SettingsCommand can be checked exhaustively, so a new subtype shows up wherever commands are
 * handled that way.
 */
package com.aa.swipe.settings2.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import app.premium.ratecard.SourceEvent
import subscriptions.SubscriptionType

sealed class SettingsCommand : MviCommand() {
    /**
     * Preferences arrive already split into three category lists; when callers omit the flags,
     * isOnlySocialUser is false and maxFiltersAllowed is null.
     */
    class LoadUserPreferences(
        val advancedPreferences: List<ProfileSettingCategory>,
        val datingPreferences: List<ProfileSettingCategory>,
        val socialPreferences: List<ProfileSettingCategory>,
        val isOnlySocialUser: Boolean = false,
        val maxFiltersAllowed: Int? = null,
    ) : SettingsCommand()

    /**
     * The subscription type is nullable, so whatever handles this command must accept a missing
     * type.
     */
    class ManageSubscription(val isIAB: Boolean, val type: SubscriptionType?) : SettingsCommand()

    data object RestorePurchase : SettingsCommand()

    data object ShowCMPSettings : SettingsCommand()
    data object ShowDevSettings : SettingsCommand()

    data object OnDeleteAccountClicked : SettingsCommand()
    data object LogoutClicked : SettingsCommand()

    data object EmailClicked : SettingsCommand()
    /**
     * Both share fields may be null, and as a plain class two instances with identical text are
     * not equal.
     */
    class ShareAppClicked(val shareText: String?, val shareUrl: String?) : SettingsCommand()
    data object ContactUsClicked : SettingsCommand()

    data object FaqClicked : SettingsCommand()
    data object CommunityGuidelinesClicked : SettingsCommand()
    data object TermsOfUseClicked : SettingsCommand()
    data object SafetyTipsClicked : SettingsCommand()
    data object PrivacyPolicyClicked : SettingsCommand()
    data object CookiePolicyClicked : SettingsCommand()

    data object FromMatchGroupClicked : SettingsCommand()
    data object LaunchSuperLikesRateCard : SettingsCommand()
    /**
     * Unlike the plain-class commands, these data classes compare by their source, so two launches
     * from the same source are equal.
     */
    data class LaunchEliteRateCard(val source: SourceEvent) : SettingsCommand()
    data class LaunchPremiumRateCard(val source: SourceEvent) : SettingsCommand()
    data class LaunchThirdTierRateCard(val source: SourceEvent) : SettingsCommand()
    data object LaunchBoostRateCard : SettingsCommand()
    data object LaunchLiveStreamOptOut : SettingsCommand()

    data object ProfileVisibilityClicked : SettingsCommand()
    data object PushNotificationsClicked : SettingsCommand()
}
