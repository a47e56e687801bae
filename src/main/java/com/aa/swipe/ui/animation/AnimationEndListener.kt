package com.aa.swipe.ui.animation

import android.animation.Animator

/**
 * Animator listener whose subclasses act only when the animation ends.
 */
abstract class AnimationEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
