package com.aa.swipe.nav.option

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.communities.ui.inappnotifications.InAppNotificationsFragment
import com.elvodex.databinding.NavBinding
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.analytics.util.ClickDebouncer
import androidx.appcompat.app.AppCompatActivity
import app.communities.di.CommunitiesDependencies
import dagger.hilt.android.EntryPointAccessors

object CommunitiesInAppNotificationsNavOption: NavOption3(
    NavOption.CommunitiesInAppNotifications,
    R.layout.nav,
    CommunitiesInAppNotificationsNavOption::class.java.simpleName,
    isEnabled = { false }
) {
    override fun <O> createView(context: O, root: ViewGroup, navViewModel: NavViewModel): View where O : Context, O : LifecycleOwner {
        val navBinding = NavBinding.inflate(LayoutInflater.from(context), root, false)
        navBinding.setInAppNotificationCounter(EntryPointAccessors.fromApplication(context, CommunitiesDependencies::class.java).channelRepository.unreadCountFlow)
        navBinding.setNavViewModel(navViewModel)
        navBinding.setLifecycleOwner(context)
        return navBinding.root
    }

    override suspend fun handleSelection(context: Context?, extraData: Bundle?): Boolean {
        // A null or non-CompatActivity context fails the is check, so nothing is pushed.
        if (ClickDebouncer.isClickAllowed("CommunitiesInAppNotificationsFragment") && context is AppCompatActivity) {
            context.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out)
                .add(android.R.id.content, InAppNotificationsFragment.newInstance(), "CommunitiesInAppNotificationsFragment")
                .addToBackStack("CommunitiesInAppNotificationsFragment")
                .commitAllowingStateLoss()
        }
        // Always false, even after pushing the fragment.
        return false
    }

    override fun createFragment(): Fragment {
        return InAppNotificationsFragment.newInstance()
    }

    fun popInAppNotifications(activity: AppCompatActivity) {
        val fragmentManager = activity.supportFragmentManager
        // Pops only when the bottom back stack entry is this screen; other stacks are left as they
        // are.
        if (fragmentManager.backStackEntryCount > 0 && fragmentManager.getBackStackEntryAt(0).name == "CommunitiesInAppNotificationsFragment") {
            fragmentManager.popBackStack()
        }
    }
}
