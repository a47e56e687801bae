/*
 * Base of the spotlight tab fragment that does Hilt field injection itself. It owns a lazily built
 * FragmentComponentManager, injects once on the first onAttach, and wraps the default ViewModel
 * factory with Hilt's. Subclasses supply navId and TAG, and onResume and onDetach then depend on
 * the injected fields.
 */
package com.elvodex.spotlight.main.view

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.core.ScreenNamed
import com.aa.swipe.mvi.view.MviFragment2
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import navigation.NavInstance
import navigation.toNavOptions

/**
 * The spotlight tab's base: the fragment component injects [SpotlightFragment] on attach (SpotlightFragmentComponent),
 * the screen is tracked under [TAG] when it resumes, and its [navId] goes to the [NavInstance] when it is detached,
 * as NavFragment does for the other tabs.
 */
abstract class SpotlightFragmentBase : MviFragment2(), ScreenNamed, GeneratedComponentManagerHolder {

    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }

    /**
     * Once set it stays true, so a fragment that is attached again is not injected a second time.
     */
    private var injected = false

    /**
     * Set by injectSpotlightFragment in onAttach; reading it before the first attach throws.
     */
    lateinit var navInstance: NavInstance

    lateinit var userIdProvider: UserIdProvider

    abstract val navId: NavOption

    abstract val TAG: String

    override val screenName: String
        get() = TAG

    override fun componentManager(): GeneratedComponentManager<*> = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    /**
     * Hilt's fragment factory wraps the fragment's own default factory, so Hilt ViewModels get
     * their dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast below needs the concrete subclass to be SpotlightFragment; any other subclass
        // fails here with a ClassCastException.
        if (!injected) {
            injected = true
            (generatedComponent() as SpotlightFragmentComponent).injectSpotlightFragment(this as SpotlightFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), screenName)
    }

    override fun onDetach() {
        super.onDetach()
        navInstance.setNavOptions(navId.toNavOptions())
    }
}
