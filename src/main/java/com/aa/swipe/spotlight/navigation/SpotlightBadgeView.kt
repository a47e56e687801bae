/*
 * Shows or hides a badge from the spotlight state's badge-enabled flow while its lifecycle owner
 * is resumed. A host passes its owner to observeLifecycle. Each onResume then refreshes the badge
 * state and launches a collector that sets visibility, and each onPause cancels that collector.
 * currentlySelected is read only when the flow emits, so changing it alone does not update the
 * badge.
 */
package com.aa.swipe.spotlight.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.analytics.util.setVisibleOrGone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import notes.spotlight.NotesSpotlightState

class SpotlightBadgeView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1,
    ) : SpotlightBadgeViewBase(context, attrs, defStyleAttr),
        DefaultLifecycleObserver {
        // This must be injected before the first onResume, or reading this lateinit property
        // throws.
        @Inject
        lateinit var notesSpotlightConfigRepository: NotesSpotlightState

        val currentlySelected = MutableStateFlow(false)

        private var job: Job? = null

        fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Without this cancel, each resume would add another collector, because lifecycleScope
            // keeps them running until the owner is destroyed.
            job?.cancel()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            notesSpotlightConfigRepository.refreshSpotlightBadge()

            val badgeEnabled = notesSpotlightConfigRepository.spotlightBadgeEnabled
            // The badge is hidden while its tab is the selected one.
            job =
                owner.lifecycleScope.launch {
                    badgeEnabled.collect {
                        currentCoroutineContext().ensureActive()
                        setVisibleOrGone(it && !currentlySelected.value)
                    }
                }
        }
    }
