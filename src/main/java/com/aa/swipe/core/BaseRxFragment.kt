package com.aa.swipe.core

import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import logging.Logger

@Deprecated(
    message = "This uses Rx. New standard is co-routines and flow.",
    replaceWith = ReplaceWith("BaseFragment2", "com.aa.swipe.core.BaseFragment2"),
    level = DeprecationLevel.WARNING,
)
abstract class BaseRxFragment : BaseFragment(), ScreenNamed {

    private val SOURCE_ORIGIN: String? = null
    private var isFragmentVisible: Boolean = false
    private var mCompositeDisposable: io.reactivex.disposables.CompositeDisposable? = null

    lateinit var userIdProvider: UserIdProvider

    /**
     * @return String that can be used as the Analytics sourceOrigin for this screen
     */
    open val sourceOrigin: String?
        get() = SOURCE_ORIGIN

    override fun onDestroyView() {
        super.onDestroyView()
        // dispose() is called only when isDisposed() returns false. The reference is always dropped, so the
        // next view starts without one.
        if (mCompositeDisposable != null) {
            if (!(mCompositeDisposable as io.reactivex.disposables.CompositeDisposable).isDisposed()) {
                (mCompositeDisposable as io.reactivex.disposables.CompositeDisposable).dispose()
            }
            mCompositeDisposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("SwipeApplication", "onResume() " + this.javaClass.name)
        // Unlike BaseScreen, this has no switch: a screen view is tracked on every resume, and
        // userIdProvider must already be set.
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), screenName, sourceOrigin)
    }
}
