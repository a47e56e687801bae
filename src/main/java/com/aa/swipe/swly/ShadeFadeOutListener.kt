package com.aa.swipe.swly

import android.view.View
import android.view.animation.Animation
import com.elvodex.databinding.UserCardBinding

/**
 * Animation listener for the shade fade-out animation.
 * Hides shade root view once fade-out completes.
 */
class ShadeFadeOutListener(
    private val binding: UserCardBinding,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // no-op
    }

    /**
     * Hiding only at the end keeps the shade visible for the whole fade, and clearing detaches the
     * finished animation.
     */
    override fun onAnimationEnd(animation: Animation?) {
        binding.shadeRoot.visibility = View.GONE
        binding.shadeRoot.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // no-op
    }
}
