/*
 * Decides whether the nav menu needs rebuilding by comparing the Communities channel's active flag
 * with whether the Communities option already appears in the current nav config. It asks the
 * channel status to update only while that flag is set.
 */
package com.elvodex.communities.domain

import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.nav.config.NavConfigProvider
import com.aa.swipe.nav.option.CommunitiesNavOption
import com.aa.swipe.nav.updater.NavUpdater
import logging.Logger

class CommunitiesNavUpdateChecker(
    private val navConfig: NavConfigProvider,
    private val communitiesConfigRepository: MutableChannelStatus,
) : NavUpdater {

    override suspend fun needsNavUpdate(): Boolean {
        val communitiesChannelIsEnabled =
            communitiesConfigRepository.isActive
        val communitiesIsCurrentlyInNav = navConfig.config.value
            .itemConfig
            .any { it.optionId == CommunitiesNavOption.id }

        if (communitiesChannelIsEnabled) {
            // The decision below uses the flag read before this update() call, not any value the
            // update may change.
            communitiesConfigRepository.update()
        }

        // True exactly when the two values disagree. Enabled but absent gives true, and disabled
        // but present gives true. Both true or both false gives false.
        return if (communitiesChannelIsEnabled && !communitiesIsCurrentlyInNav ||
            !communitiesChannelIsEnabled && communitiesIsCurrentlyInNav
        ) {
            Logger.info(
                "NavMenuOptionUpdateDispatcher",
                "Either Communities is enabled but not shown or is disabled but shown. " +
                    "Requesting to update Nav Items...",
            )
            true
        } else {
            false
        }
    }
}
