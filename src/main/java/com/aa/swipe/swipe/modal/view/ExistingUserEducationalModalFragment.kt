/*
 * Shows a full-screen, non-cancelable tutorial dialog whose content is drawn by TutorialScreen in
 * a ComposeView. Page views and completion are reported through an IntroTutorialTracker, whose
 * events are sent to the injected AnalyticsEventDispatcher. When the fragment detaches, a host
 * activity implementing InterstitialHost is told the Social interstitial has closed.
 */
package com.aa.swipe.swipe.modal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.elvodex.interstitial.InterstitialHost
import com.elvodex.interstitial.InterstitialType
import dagger.hilt.android.AndroidEntryPoint
import events.AnalyticsEventBuilder
import javax.inject.Inject

/**
 * Dialog fragment that hosts the multi-page [TutorialScreen] for existing users.
 *
 * The fragment delegates all screen rendering to [TutorialScreen] and focuses solely on
 * dialog lifecycle concerns and dismiss handling.
 */
@AndroidEntryPoint
internal class ExistingUserEducationalModalFragment : HiltModalFragment() {

    @Inject
    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it closes through
        // TutorialScreen's onDismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition once the view leaves the window, so it does not outlive the
        // dialog.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        setContent {
            // Completion is tracked before dismiss() runs.
            TutorialScreen(
                onDismiss = {
                    trackingBouncer.trackTutorialCompleted()
                    dismiss()
                },
                onPageDisplayed = trackingBouncer::trackPageDisplayed
            )
        }
    }

    /**
     * Activities that do not implement InterstitialHost get no notification.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? InterstitialHost)?.onInterstitialDismissed(InterstitialType.Social)
    }

    /**
     * The lambda reads the lateinit eventTrackingManager only when an event fires, so creating the
     * tracker before Hilt injection is fine.
     */
    private val trackingBouncer = IntroTutorialTracker { eventName ->
        trackEvent(eventName)
    }

    private fun trackEvent(eventName: String) {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventName)
                .build()
        )
    }

    companion object {
        const val TAG = "ExistingUserEducationalModalFragment"
        const val PAGE_COUNT_MODAL = 3
        const val PAGE_TWO_INDEX = 1
    }
}
