package com.aa.swipe.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * The app's view animations: the circular reveal of screens opened from a point, the cross-fade between a
 * content view and its progress view, and a slide across a parent.
 */
object AnimationHelper {

    enum class Direction { IN, OUT }

    /** A circle centred on ([x], [y]) that grows over [view] ([Direction.IN]) or shrinks away ([Direction.OUT]). */
    fun createCircleAnimator(view: View, x: Int, y: Int, direction: Direction): Animator {
        val radius = hypot(maxOf(x, view.width - x).toDouble(), maxOf(y, view.height - y).toDouble()).toFloat()
        return if (direction == Direction.IN) {
            ViewAnimationUtils.createCircularReveal(view, x, y, 0f, radius)
        } else {
            ViewAnimationUtils.createCircularReveal(view, x, y, radius, 0f)
        }
    }

    /** Fades [content] out and [shown] in; [shown] becomes visible as the animation starts. */
    fun createShowTransition(content: View, shown: View): AnimatorSet {
        shown.alpha = 0f
        shown.visibility = View.VISIBLE
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(content, View.ALPHA, content.alpha, 0f),
                ObjectAnimator.ofFloat(shown, View.ALPHA, 0f, 1f),
            )
        }
    }

    /** Fades [hidden] out and [content] back in; [hidden] is gone at the end when [removeWhenDone]. */
    fun createHideTransition(hidden: View, content: View, removeWhenDone: Boolean): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(hidden, View.ALPHA, hidden.alpha, 0f),
                ObjectAnimator.ofFloat(content, View.ALPHA, content.alpha, 1f),
            )
            addListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    hidden.visibility = if (removeWhenDone) View.GONE else View.INVISIBLE
                }
            })
        }
    }

    /** Slides [view] in from the right edge of [parent] to its own place. */
    fun animateSlide(view: View, parent: View): AnimatorSet {
        return AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, parent.width.toFloat(), 0f))
        }
    }
}
