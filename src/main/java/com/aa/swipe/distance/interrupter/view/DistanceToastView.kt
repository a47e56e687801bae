/*
 * A toast-like overlay that inflates its own layout and is shown with an animation. It hides
 * itself when that animation ends, when the close button is tapped or when it is flung sideways.
 * Each touch first goes to a gesture detector that checks for a fling. Touches the detector does
 * not consume drag the view horizontally, and lifting the finger bounces it back to its laid-out
 * position.
 */
package com.aa.swipe.distance.interrupter.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.aa.swipe.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

class DistanceToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Offset from the finger's screen position to the view's x at ACTION_DOWN, which keeps the
     * grab point under the finger. Example: x 40 and rawX 100 give dX -60, so a finger at rawX 130
     * puts the view at x 70.
     */
    private var dX: Float = 0f
    private var dY: Float = 0f
    private val mGestureDetector: GestureDetector = GestureDetector(context, SwipeGestureListener())
    private val closeButton: FloatingActionButton

    init {
        View.inflate(context, R.layout.intro_toast, this)

        closeButton = requireViewById<FloatingActionButton>(R.id.close_button)

        closeButton.setOnClickListener { hide() }
    }

    fun hide() {
        clearAnimation()
        // Clearing the animation stops a running show animation. Posting sets GONE only after the
        // current callback or click handler has returned.
        post(::hideView)
    }

    private fun hideView() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
        val startAnimation = AnimationUtils.loadAnimation(context, R.anim.suggestion_toast_show_anim)
        startAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The toast stays visible only while the show animation runs, then hides.
                hide()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(startAnimation)
    }

    // Lets the toast be dragged horizontally and bounces it back into place on release.
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // A null event is passed straight to the superclass.
        e ?: return super.onTouchEvent(e)

        if (e.action == MotionEvent.ACTION_DOWN) {
            dX = x - e.rawX
            dY = y - e.rawY
        }
        // onDown returns true, so ACTION_DOWN is consumed here and later events of the gesture
        // keep arriving. If a fling hides the view on ACTION_UP, the bounce-back below is skipped.
        val result = mGestureDetector.onTouchEvent(e)

        if (!result) {
            when (e.action) {
                // A zero duration moves the view at once. Only x follows the finger, so the drag
                // is horizontal only.
                MotionEvent.ACTION_MOVE -> animate()
                    .x(e.rawX + dX)
                    .setDuration(0)
                    .start()
                MotionEvent.ACTION_UP -> animate()
                    .translationX(0f)
                    .translationY(0f)
                    .setInterpolator(BounceInterpolator())
                    .setDuration(350)
                    .start()
            }
            return super.onTouchEvent(e)
        }

        return true
    }

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // There can be no start event, for example when the down was not delivered to this
            // detector; no fling is reported then.
            if (e1 == null) {
                return false
            }

            var result = false
            try {
                val diffX = e2.x - e1.x
                // Because of abs, both directions count. With a threshold of 1, diffX * 1000
                // passes for any shift over 0.001 px, so speed decides in practice. Example: diffX
                // 5 and velocityX -150 hide the view, since 5000 > 1 and 150 > 100.
                if (abs(diffX * 1000) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    hide()
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 1
        /**
         * Compared against velocityX, which GestureDetector reports in pixels per second.
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
