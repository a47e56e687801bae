/*
 * Shows a titled card with a quoted message that can be tapped to expand or collapse. bind fills
 * the title on every call but sets the message only once. After the subtitle is laid out, the
 * toggle is wired only when its single line is ellipsized, using heights measured at 20 and 1
 * lines. A tap animates the subtitle height and the icon rotation, flips maxLines halfway through
 * and may dispatch an analytics event.
 */
package com.aa.swipe.ui.spotlightmessage

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.elvodex.databinding.GemMessageBinding

import app.premium.ratecard.SourceOrigin

import base.BaseMessageView

import notes.spotlight.NotesSpotlightState

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder

class SpotlightMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMessageView(context, attrs, defStyleAttr) {
    companion object {
        const val EXPAND_ANIMATION_DURATION = 300L
        const val COLLAPSED_ROTATION = 0f
        const val EXPANDED_ROTATION = 180f
        const val COLLAPSED_LINES = 1
        const val EXPANDED_LINES = 20

        /**
         * Sets up the expand/collapse toggle functionality for the message view.
         */
        private fun GemMessageBinding.setupExpandToggle(view: SpotlightMessageView) {
            // Check whether the collapsed text is ellipsized
            val hasMultipleLines = gemSubtitle.layout?.getEllipsisCount(0) ?: 0 > 0
            expandCollapseIcon.visibility = if (hasMultipleLines) VISIBLE else GONE

            if (hasMultipleLines) {
                val widthSpec = MeasureSpec.makeMeasureSpec(gemSubtitle.width, MeasureSpec.EXACTLY)
                // A fixed current width with unbounded height yields the text's natural height at
                // each line limit.
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

                // Measure expanded height
                gemSubtitle.setMaxLines(EXPANDED_LINES)
                gemSubtitle.measure(widthSpec, heightSpec)
                val expandedHeight = gemSubtitle.measuredHeight

                // Measure collapsed height
                gemSubtitle.setMaxLines(COLLAPSED_LINES)
                // Measuring the collapsed height last leaves maxLines at COLLAPSED_LINES, which
                // toggleExpansion reads as the collapsed state.
                gemSubtitle.measure(widthSpec, heightSpec)
                val collapsedHeight = gemSubtitle.measuredHeight

                // Set up click listener
                message.setOnClickListener {
                    toggleExpansion(expandedHeight, collapsedHeight, view, it)
                }
            }
        }

        /**
         * Toggles between expanded and collapsed states with animation.
         */
        private fun GemMessageBinding.toggleExpansion(
            expandedHeight: Int,
            collapsedHeight: Int,
            view: SpotlightMessageView,
            clickedView: View
        ) {
            // The direction comes from maxLines, which only flips halfway through an animation.
            val isCurrentlyCollapsed = gemSubtitle.maxLines == COLLAPSED_LINES
            // Animates from the current laid-out height to the height measured for the other
            // state.
            val animator = ValueAnimator.ofInt(
                gemSubtitle.height,
                if (isCurrentlyCollapsed) expandedHeight else collapsedHeight
            )

            animator.addUpdateListener { animation ->
                onExpansionAnimationUpdate(isCurrentlyCollapsed, animation)
            }

            animator.duration = EXPAND_ANIMATION_DURATION
            animator.start()

            expandCollapseIcon.animate()
                .rotation(if (isCurrentlyCollapsed) EXPANDED_ROTATION else COLLAPSED_ROTATION)
                .setDuration(EXPAND_ANIMATION_DURATION)
                .start()

            // Track the tap when shown from the main origin
            if (view.sourceOrigin == SourceOrigin.MAIN) {
                // Both lateinit fields must be set before a tap on a MAIN-origin view, or reading
                // them throws.
                val swiperEvent = if (view.notesEnabled) {
                    AnalyticsEventType.NOTES_TAPPED_ON_SWIPER
                } else {
                    AnalyticsEventType.SPOTLIGHT_SWIPER_GEM_TAPPED
                }
                view.eventTrackingManager.dispatchEvent(
                    AnalyticsEventBuilder()
                        .setEventType(swiperEvent.name)
                        .build()
                )
            }
        }

        private fun GemMessageBinding.onExpansionAnimationUpdate(
            isCurrentlyCollapsed: Boolean,
            animation: ValueAnimator
        ) {
            val layoutParams = gemSubtitle.layoutParams
            // Pins the height to a fixed pixel value on each frame, and the last frame leaves it
            // there.
            layoutParams.height = animation.animatedValue as Int
            gemSubtitle.requestLayout()

            // Switch max lines once the animation is halfway through
            if (animation.animatedFraction >= 0.5) {
                // When expanding, the extra lines appear once the box is half grown, and when
                // collapsing they stay until then.
                gemSubtitle.maxLines = if (isCurrentlyCollapsed) EXPANDED_LINES else COLLAPSED_LINES
            }
        }
    }

    lateinit var eventTrackingManager: AnalyticsEventDispatcher
    lateinit var notesSpotlightConfigRepository: NotesSpotlightState
    /**
     * Being lazy, it reads the repository once on first use and does not see later changes.
     */
    private val notesEnabled by lazy { notesSpotlightConfigRepository.canShowNotes }

    /**
     * Inflated with attachToParent true, so the card layout becomes this view's child.
     */
    private val binding = GemMessageBinding.inflate(LayoutInflater.from(context), this, true)
    private var hasBeenInit = false
    /**
     * Kept from the latest bind and read by the tap handler.
     */
    private var sourceOrigin: SourceOrigin? = null

    fun bind(name: String, message: String?, sourceOrigin: SourceOrigin?) {
        with(binding) {
            this@SpotlightMessageView.sourceOrigin = sourceOrigin

            // The title resource is a format string that takes the name, and it is refreshed on
            // every bind.
            gemTitle.text = String.format(context.getString(R.string.swipe_gem_title), name)

            // Only the first non-empty message is shown, and later binds keep it.
            if (!hasBeenInit && !message.isNullOrEmpty()) {
                // The raw string wraps the message in literal double quotes.
                gemSubtitle.text = """"$message""""

                setupMessageView(!message.isNullOrEmpty())
                hasBeenInit = true
            }
        }
    }

    private fun setupMessageView(hasMessageToShow: Boolean) {
        with(binding) {
            ivLogo.setImageResource(R.drawable.ic_gem_logo)

            gemSubtitle.visibility = if (hasMessageToShow) VISIBLE else GONE
            expandCollapseIcon.visibility = if (hasMessageToShow) VISIBLE else GONE
            gemSubtitle.requestLayout()

            // Set up the expand toggle once the subtitle has been laid out
            if (hasMessageToShow) {
                // Posting waits for layout, so the subtitle has a width and a text layout to check
                // for ellipsis.
                gemSubtitle.post { setupExpandToggle(this@SpotlightMessageView) }
            }
        }
    }
}
