/*
 * Draws the sliding, colored highlight behind the selected toggle option. A caller passes an
 * index, a per-item width and a color resource. scheduleSelection posts the work, and
 * runSelectionAnimation then slides the highlight to index × width while fading its background
 * from the last stored color to the new one. currentIndex and currentColor persist between calls,
 * so each animation starts from the previous result.
 */
package com.aa.swipe.swiper.toggle.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.elvodex.databinding.SelectedToggleBinding

class SwiperToggleSelectedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays -1 until the first runSelectionAnimation call.
     */
    private var currentIndex = -1
    private val binding: SelectedToggleBinding = SelectedToggleBinding.inflate(
            LayoutInflater.from(context), this, false)

    @ColorInt
    private var currentColor = Color.BLACK

    init {
        addView(binding.root)
    }

    fun scheduleSelection(newIndex: Int, width: Int, toColor: Int) {
        // Runs the animation later from the view's message queue rather than inline.
        post {
            runSelectionAnimation(newIndex, width, this, toColor)
        }
    }

    fun setSelectedWidth(width: Int) {
        binding.selectedToggle.minimumWidth = width
        binding.selectedToggle.invalidate()
    }

    companion object {
        private const val ZERO_DURATION = 0L
        const val DEFAULT_SLIDE_ANIM_DURATION = 400L

        private fun runSelectionAnimation(
            newIndex: Int,
            widthPerItem: Int,
            view: SwiperToggleSelectedView,
            toColor: Int
        ) {
            val animatorSet = AnimatorSet()
            // Example: widthPerItem 120 and newIndex 2 give a targetX of 240f.
            val targetX = widthPerItem.times(newIndex).toFloat()
            // The first selection jumps into place without sliding
            val duration = if (view.currentIndex < 0) ZERO_DURATION else DEFAULT_SLIDE_ANIM_DURATION
            view.currentIndex = newIndex
            // The layout's background must be a GradientDrawable, or this cast throws.
            val selectedBackground = view.binding.selectedToggle.background as GradientDrawable
            // toColor is resolved as a color resource id; the resulting ARGB int is the fade
            // target.
            val newColor = androidx.core.content.ContextCompat.getColor(view.context, toColor)
            // No duration is set here, so the fade keeps the ValueAnimator default even when the
            // slide is instant.
            val bgColorAnimator = ValueAnimator.ofObject(
                ArgbEvaluator(), view.currentColor, newColor
            ).apply {
                addUpdateListener { animation -> updateBackgroundColor(selectedBackground, animation) }
            }

            val translateXAnimator = ObjectAnimator.ofFloat(
                view.binding.selectedToggle,
                "translationX",
                view.binding.selectedToggle.translationX,
                targetX
            ).apply {
                interpolator = LinearInterpolator()
                this.duration = duration
            }

            animatorSet.apply {
                play(translateXAnimator).with(bgColorAnimator)
                // When the set ends, the listener records newColor, so the next fade starts from
                // it.
                addListener(ColorSwapListener(view, newColor))
                start()
            }
        }

        private fun setCurrentColor(view: SwiperToggleSelectedView, @ColorInt newColor: Int) {
            view.currentColor = newColor
        }

        private fun updateBackgroundColor(
            selectedBackground: GradientDrawable,
            animation: ValueAnimator
        ) {
            selectedBackground.setColor(animation.animatedValue as Int)
        }
    }

    class ColorSwapListener(
        private val view: SwiperToggleSelectedView,
        private val newColor: Int
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            setCurrentColor(view, newColor)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
