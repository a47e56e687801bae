package com.aa.swipe.nav.option

/**
 * The app's nav option registry: the tab options the nav bars show, in order. By default the options the
 * app's modules provide: the communities tab (app.communities.di.CommunitiesModule.provideNavOption) and the
 * communities container's in-app notifications option, which is selected through the registry.
 */
class NavOptionFactory(
    override val navItems: List<NavOption2> = listOf(CommunitiesNavOption, CommunitiesInAppNotificationsNavOption),
) : NavOptionRegistry()
