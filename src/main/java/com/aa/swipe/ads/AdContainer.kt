package com.aa.swipe.ads

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.aa.swipe.ads.view.NativeAdView2
import logging.Logger
import androidx.core.view.children
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A container for ad views that detects taps on itself and emits
 * their coordinates, unless a child ad view handles the touch.
 */
class AdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "AdContainer"
    }

    /**
     * Fed from both onInterceptTouchEvent and onTouchEvent, so it sees touches even when a child
     * is the touch target.
     */
    private val mGestureDetector: GestureDetector
    val density = context.resources.displayMetrics.density
    private val clickedSubject = PublishRelay.create<Pair<Float, Float>>()
    val clickedObservable: Observable<Pair<Float, Float>>
        get() = clickedSubject

    init {
        mGestureDetector = GestureDetector(context, AdTouchGestureListener())
    }

    /**
     * Checks if any of the child ad views handles the touch itself.
     */
    fun isAdTouched(ev: MotionEvent): Boolean {
        // Only NativeAdView2 children are asked, and children after the first one that returns
        // true are skipped.
        this.children.mapNotNull {
            it as? NativeAdView2
        }.forEach {
            if (it.handleVideoTouch(ev)) return true
        }
        return false
    }

    /**
     * Emit touch event coordinates to the subscribers of [clickedObservable]
     */
    fun emitClick(dX: Float, dY: Float) {
        clickedSubject.accept(Pair(dX, dY))
    }

    val centerX: Float
        get() = x + width / 2.0f

    val centerY: Float
        get() = y + height / 2.0f

    /**
     * Passes touches that no child ad view handles to the gesture detector;
     * the event itself is never intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always returns false, so children still receive the full gesture. The detector sees only
        // touches that no child ad view handles.
        if (ev != null) {
            if (!isAdTouched(ev)) {
                onTouchEvent(ev)
            }
        }
        return false
    }

    /**
     * Returning true claims ACTION_DOWN, so the rest of the gesture reaches this view when no
     * child takes it. Detector exceptions are logged and swallowed.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev?.apply {
            try {
                mGestureDetector.onTouchEvent(this)
            } catch (e: Exception) {
                Logger.e(TAG, e, e.message ?: "")
            }
        }
        return true
    }

    internal inner class AdTouchGestureListener : GestureDetector.OnGestureListener {
        /**
         * Returning true here lets the detector keep tracking the gesture until a single tap is
         * recognized.
         */
        override fun onDown(motionEvent: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(motionEvent: MotionEvent) { }

        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            // Checked again at tap-up because a child can start handling the touch after the down
            // event. rawX and rawY are screen coordinates, not container-relative ones.
            if (!isAdTouched(motionEvent)) {
                emitClick(motionEvent.rawX, motionEvent.rawY)
            }
            return false
        }

        override fun onScroll(ev1: MotionEvent?, ev2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onLongPress(motionEvent: MotionEvent) { }

        override fun onFling(ev1: MotionEvent?, ev2: MotionEvent, x: Float, y: Float): Boolean {
            return false
        }
    }

}
