package com.aa.swipe.core

import com.aa.swipe.mvi.view.MviFragment
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class BaseScreen : MviFragment(), ScreenNamed, GeneratedComponentManagerHolder {

    // Hilt's fragment plumbing: the screens' bases cast generatedComponent() (the fragment component) to their injector.
    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {
    }

    /**
     * Always null here; subclasses override sourceOrigin to supply one.
     */
    private val SOURCE_ORIGIN: String? = null

    lateinit var userIdProvider: UserIdProvider

    private var isScreenViewEventEnabled: Boolean = true

    /**
     * @return String that can be used as the Analytics sourceOrigin for this screen
     */
    open val sourceOrigin: String?
        get() = SOURCE_ORIGIN

    /**
     * Turning this off suppresses the screen-view event on every later resume until it is turned
     * on again.
     */
    fun setScreenViewEventEnabled(
        isScreenViewEventEnabled: Boolean,
    ) {
        this.isScreenViewEventEnabled = isScreenViewEventEnabled
    }

    override fun onResume() {
        super.onResume()
        // Screens that no fragment component injects have no user id provider to track with.
        if (isScreenViewEventEnabled && ::userIdProvider.isInitialized) {
            // userIdProvider must be injected before the first onResume, or the lateinit access
            // throws.
            AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), screenName, sourceOrigin)
        }
    }

    override fun getViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }
}
