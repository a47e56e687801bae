package com.aa.swipe.nav.option

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.connections.ConnectionsFragment
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swly.SeeWhoLikedYouFragment
import com.elvodex.spotlight.main.view.SpotlightFragment
import com.elvodex.databinding.NavItemSpotlightBinding
import com.elvodex.databinding.NavConnectionsBinding
import com.elvodex.databinding.NavSwipeBinding
import com.elvodex.databinding.NavSwlyBinding
import com.elvodex.databinding.NewActivityBinding
import com.elvodex.databinding.UserThumbBinding

/**
 * The app's nav option registry (NavModule.createNavOption): the main screen's tabs, each drawn by its
 * nav-bar item layout and opening the fragment that declares its nav id, and the communities container's
 * in-app notifications option, which is selected through the registry.
 */
class DefaultNavOptionRegistry(
    override val navItems: List<NavOption2> = listOf(
        SwiperNavOption, CommunitiesNavOption, CommunitiesInAppNotificationsNavOption, ConnectionsNavOption,
        SeeWhoLikedYouNavOption, ProfileNavOption, SpotlightNavOption,
    ),
) : NavOptionRegistry()

/** The swiper tab (nav_item_swiper), the main screen's default (the nav config's ForYou). */
object SwiperNavOption : NavOption3(NavOption.Swiper, R.layout.nav_item_swiper, SwiperFragment.FRAGMENT_TAG) {
    override fun <O> createView(context: O, root: ViewGroup, navViewModel: NavViewModel): View where O : Context, O : LifecycleOwner {
        val item = NavSwipeBinding.inflate(LayoutInflater.from(context), root, false)
        item.setNavViewModel(navViewModel)
        item.lifecycleOwner = context
        return item.root
    }

    override fun createFragment(): Fragment = SwiperFragment.newInstance()
}

/** The who-liked-you tab (nav_item_swly, with the likes count). */
object SeeWhoLikedYouNavOption : NavOption3(NavOption.SWLY, R.layout.nav_item_swly, SeeWhoLikedYouFragment.FRAGMENT_TAG) {
    override fun <O> createView(context: O, root: ViewGroup, navViewModel: NavViewModel): View where O : Context, O : LifecycleOwner {
        val item = NavSwlyBinding.inflate(LayoutInflater.from(context), root, false)
        item.setNavViewModel(navViewModel)
        item.lifecycleOwner = context
        return item.root
    }

    override fun createFragment(): Fragment = SeeWhoLikedYouFragment.newInstance()
}

/** The connections tab (nav_item_connection, with the new-activity dot of nav_item_connection_dot). */
object ConnectionsNavOption : NavOption3(NavOption.Connections, R.layout.nav_item_connection, ConnectionsFragment.FRAGMENT_TAG) {
    override fun <O> createView(context: O, root: ViewGroup, navViewModel: NavViewModel): View where O : Context, O : LifecycleOwner {
        val inflater = LayoutInflater.from(context)
        val item = NavConnectionsBinding.inflate(inflater, root, false)
        item.setNavViewModel(navViewModel)
        item.lifecycleOwner = context
        val dot = DataBindingUtil.inflate<NewActivityBinding>(inflater, R.layout.nav_item_connection_dot, item.root as ViewGroup, false)
        dot.setNavViewModel(navViewModel)
        dot.lifecycleOwner = context
        (item.root as ViewGroup).addView(dot.root)
        return item.root
    }

    override fun createFragment(): Fragment = ConnectionsFragment.newInstance()
}

/** The profile tab (nav_item_profile_avatar: the member's thumb, with the boost mark while a boost runs). */
object ProfileNavOption : NavOption3(NavOption.Profile, R.layout.nav_item_profile_avatar, AccountFragment.FRAGMENT_TAG) {
    override fun <O> createView(context: O, root: ViewGroup, navViewModel: NavViewModel): View where O : Context, O : LifecycleOwner {
        val item = UserThumbBinding.inflate(LayoutInflater.from(context), root, false)
        item.setNavViewModel(navViewModel)
        item.lifecycleOwner = context
        return item.root
    }

    override fun createFragment(): Fragment = AccountFragment.newInstance()
}

/** The spotlight tab (nav_item_spotlight), in the bar while the configuration turns spotlight on. */
object SpotlightNavOption : NavOption3(NavOption.Spotlight, R.layout.nav_item_spotlight, "SpotlightFragment") {
    override fun <O> createView(context: O, root: ViewGroup, navViewModel: NavViewModel): View where O : Context, O : LifecycleOwner {
        val item = NavItemSpotlightBinding.inflate(LayoutInflater.from(context), root, false)
        item.setNavViewModel(navViewModel)
        item.lifecycleOwner = context
        return item.root
    }

    override fun createFragment(): Fragment = SpotlightFragment.createFragment()
}
