/*
 * Removes the toast view from its root when its fade-out animation ends, doing nothing if either
 * was garbage collected or the view is already detached.
 */
package com.aa.swipe.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.aa.swipe.ui.animation.AnimationEndListener
import java.lang.ref.WeakReference

class ToastRemoveAnimatorListener(private val rootRef: WeakReference<ViewGroup>, private val viewRef: WeakReference<View>) : AnimationEndListener() {
    override fun onAnimationEnd(animator: Animator) {
        val root = rootRef.get()
        val view = viewRef.get()
        if (root != null && view != null && view.isAttachedToWindow) root.removeView(view)
    }
}
