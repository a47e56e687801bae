/*
 * Binds the upsell view's click handler and divider flag, so that each click dispatches
 * TierThreeCtaClicked to the settings view model.
 */
@file:JvmName("AdvancedFiltersUpsellBinder")

package app.settings.upsell

import com.aa.swipe.settings.ui.AdvancedFiltersUpsellView
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.vm.SettingsViewModel

fun AdvancedFiltersUpsellView.bindUpsell(
    settingsViewModel: SettingsViewModel,
    showDivider: Boolean
) {
    // Stores a lambda, so the dispatch happens on each click rather than at bind time.
    onClick.value = { dispatchTierThreeCtaClick(settingsViewModel) }
    showDividerState.value = showDivider
}

fun dispatchTierThreeCtaClick(settingsViewModel: SettingsViewModel) {
    settingsViewModel.dispatch(SettingsAction.TierThreeCtaClicked)
}
