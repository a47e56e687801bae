/*
 * Actions the settings screen sends to its view model. Taps and screen events that carry no data
 * are data objects: each has a single instance, and a when can match it by type or by equality.
 * Only the two toggle actions carry a value.
 */
package com.aa.swipe.settings2.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * What the user does on the settings screen; the two toggles carry their new checked state.
 */
sealed class SettingsAction : MviAction() {
    data object EliteCtaClicked : SettingsAction()
    data object BoostCtaClicked : SettingsAction()
    data object SuperlikeCtaClicked : SettingsAction()
    data object PremiumCtaClicked : SettingsAction()
    data object TierThreeCtaClicked : SettingsAction()

    data object OnDeleteAccountClicked : SettingsAction()
    data object LogoutClicked : SettingsAction()
    data object ShareAppClicked : SettingsAction()
    data object PushNotificationsClicked : SettingsAction()
    data object EmailClicked : SettingsAction()
    data object ContactUsClicked : SettingsAction()

    data object FaqClicked : SettingsAction()
    data object FromMatchGroupClicked : SettingsAction()
    data object TermsOfUseClicked : SettingsAction()
    data object PrivacyPolicyClicked : SettingsAction()
    data object CommunityGuidelinesClicked : SettingsAction()
    data object CookiePolicyClicked : SettingsAction()
    data object SafetyTipsClicked : SettingsAction()

    data object DevSettingsClicked : SettingsAction()
    data object RestorePurchasesClicked : SettingsAction()
    data object ManageSubscriptionClicked : SettingsAction()
    data object LiveStreamOptOutClicked : SettingsAction()
    data object CMPSettingsClicked : SettingsAction()
    data object ProfileVisibilityClicked : SettingsAction()

    /**
     * Unlike the entries above, these two are not named after something the user clicks.
     */
    data object Resume : SettingsAction()
    data object OnBalanceUpdated : SettingsAction()

    /**
     * As a data class, two ShowMeToggleChanged actions with the same checked value are equal.
     */
    data class ShowMeToggleChanged(val checked: Boolean) : SettingsAction() {
        companion object {
            @JvmStatic
            fun updateShowMeToggleChanged(checked: Boolean) = ShowMeToggleChanged(checked)
        }
    }

    /**
     * Works the same way as ShowMeToggleChanged: it carries the switch's new checked value, and
     * its companion factory is exposed to Java.
     */
    data class ShowAdsToggleChanged(val checked: Boolean) : SettingsAction() {
        companion object {
            @JvmStatic
            fun updateShowAdsToggleChanged(checked: Boolean) = ShowAdsToggleChanged(checked)
        }
    }
}
