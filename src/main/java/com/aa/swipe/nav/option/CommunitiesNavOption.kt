/*
 * Defines the Communities tab of the navigation bar: it builds the tab view, checks
 * terms-of-service acceptance on selection, creates the container fragment and resets the chat
 * adapter when the tab is hidden. Each method gets its dependencies from the application-level
 * Hilt entry point at call time.
 */
package com.aa.swipe.nav.option

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.communities.ui.container.CommunitiesContainerFragment
import com.aa.swipe.communities.ui.tos.CommunitiesTosInterstitialFragment
import com.aa.swipe.core.AppConfig
import com.elvodex.databinding.NavBarBinding
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import androidx.appcompat.app.AppCompatActivity
import app.communities.di.CommunitiesDependencies
import tracking.AnalyticsEventType
import dagger.hilt.android.EntryPointAccessors

object CommunitiesNavOption: NavOption3(
    NavOption.Communities,
    R.layout.nav_bar,
    CommunitiesContainerFragment.fragmentTag,
    isEnabled = { false }
) {
    override fun <O> createView(context: O, root: ViewGroup, navViewModel: NavViewModel): View where O : Context, O : LifecycleOwner {
        val navBarBinding = NavBarBinding.inflate(LayoutInflater.from(context), root, false)
        // The new-tag badge is bound to the same enabledFlow that decides below whether a tap is
        // tracked.
        navBarBinding.setNewTagEnabled(EntryPointAccessors.fromApplication(context, CommunitiesDependencies::class.java).configRepository.enabledFlow)
        navBarBinding.setNavViewModel(navViewModel)
        // Data binding needs a lifecycle owner to observe the flow and the view model, which is
        // why O must also be a LifecycleOwner.
        navBarBinding.setLifecycleOwner(context)
        return navBarBinding.root
    }

    // Returns true only when the context is an AppCompatActivity and the terms are accepted;
    // otherwise it returns false, adding the interstitial first when the terms are unaccepted.
    override suspend fun handleSelection(context: Context?, extraData: Bundle?, ): Boolean {
        if (context == null || context !is AppCompatActivity) {
            return false
        }
        val communitiesDependencies = EntryPointAccessors.fromApplication(context, CommunitiesDependencies::class.java)
        if (!communitiesDependencies.communitiesStorage.isTosAccepted()) {
            // Gated by ClickDebouncer under a fixed key; selection returns false whether or not
            // the interstitial is added.
            if (ClickDebouncer.isClickAllowed("CommunitiesTOSInterstitialFragment")) {
                // Added over android.R.id.content with a back-stack entry, so Back pops it; a null
                // extraData becomes an empty Bundle.
                context.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out)
                    .add(android.R.id.content, CommunitiesTosInterstitialFragment.newInstance(extraData ?: Bundle()), CommunitiesTosInterstitialFragment::class.java.simpleName)
                    .addToBackStack(CommunitiesTosInterstitialFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
            return false
        }

        // Tracks the tap only while the new-activity flag reads true at that moment.
        if (communitiesDependencies.configRepository.enabledFlow.value) {
            AnalyticsTracker.trackEvent("MainActivity", AnalyticsEventType.COMMUNITIES_NEW_ACTIVITY_INDICATOR_TAPPED)
        }
        return true
    }

    override fun createFragment(): Fragment {
        return CommunitiesContainerFragment()
    }

    // The getter builds a new lambda on each access; it uses the application instance because no
    // context is passed in.
    override val visibilityChecker: suspend (visible: Boolean) -> Unit
        get() = { visible: Boolean ->
            if (!visible) {
                val communitiesDependencies = EntryPointAccessors.fromApplication(AppConfig.getInstance(), CommunitiesDependencies::class.java)
                val stateHandler = communitiesDependencies.stateHandler
                if (stateHandler.userConnectionState.value) {
                    // Reset the adapter if not on the Communities nav option
                    communitiesDependencies.sendBirdAdapter.reset(stateHandler)
                }
            }
        }
}
