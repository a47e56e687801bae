/*
 * Supplies a bottom-anchored menu. It starts from a fixed list of parent items, each depending on
 * the default option, plus a trailing simple default item, then prunes that list with runtime
 * flags. Channel status gates Communities, the spotlight flag gates ChatOption and
 * isCommunitiesEnabled gates Spaces. ForYou, Plus and the default item are kept in every case.
 */
package com.aa.swipe.nav.config

import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.nav.option.NavOption

class CommunitiesNavConfigProvider(
    private val communitiesConfigRepository: MutableChannelStatus,
    scopeManager: DispatcherProvider,
    appConfiguration: AppConfiguration,
) : BaseNavConfigProvider(scopeManager, appConfiguration) {

    override suspend fun loadConfig(): NavMenuConfig =
        buildNavConfig(
            communitiesEnabled = communitiesConfigRepository.isActive,
        )

    private fun buildNavConfig(
        communitiesEnabled: Boolean,
    ): NavMenuConfig {
        val defaultOption = NavOption.Default.id
        // For example, with the channel inactive and both flags false, the list becomes ForYou,
        // Plus and the default item. The order is kept because filterNot only removes entries.
        val items = listOf(
            NavItemConfig.ParentNavItemConfig(NavOption.ForYou.id, defaultOption),
            NavItemConfig.ParentNavItemConfig(NavOption.Spaces.id, defaultOption),
            NavItemConfig.ParentNavItemConfig(NavOption.Communities.id, defaultOption),
            NavItemConfig.ParentNavItemConfig(NavOption.ChatOption.id, defaultOption),
            NavItemConfig.ParentNavItemConfig(NavOption.Plus.id, defaultOption),
            NavItemConfig.SimpleNavItemConfig(defaultOption, true),
        )
            .filterNot { it.optionId == NavOption.Communities.id && !communitiesEnabled }
            .filterNot { it.optionId == NavOption.ChatOption.id && !appConfiguration.spotlightFlag.value }
            .filterNot {
                // The flags are read once per load through .value, so later changes apply only at
                // the next refresh.
                it.optionId == NavOption.Spaces.id &&
                    !appConfiguration.isCommunitiesEnabled.value
            }

        return NavMenuConfig(
            default = NavOption.ForYou.id,
            parentAnchor = NavConfigItem.BOTTOM,
            navDirectionType = NavDirectionType.Fade,
            hideChildNavIfEmpty = false,
            itemConfig = items,
        )
    }
}
