package com.aa.swipe.core

import com.aa.swipe.mvi.view.MviFragment
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker

abstract class BaseScreen : MviFragment(), ScreenNamed {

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
        if (isScreenViewEventEnabled) {
            // userIdProvider must be injected before the first onResume, or the lateinit access
            // throws.
            AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), screenName, sourceOrigin)
        }
    }

    override fun getViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }
}
