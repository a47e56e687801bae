package app.settings.upsell

import com.aa.swipe.settings.ui.AdvancedFiltersUpsellView
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.vm.SettingsViewModel

/** Binding adapter of the settings tiers' advanced filters upsell: its divider, and its button opening the tier three rate card. */
object AdvancedFiltersUpsellBinder {
    @JvmStatic
    fun bindUpsell(view: AdvancedFiltersUpsellView, viewModel: SettingsViewModel?, showDivider: Boolean) {
        view.showDividerState.value = showDivider
        view.onClick.value = { viewModel?.dispatch(SettingsAction.TierThreeCtaClicked) }
    }
}
