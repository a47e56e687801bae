/*
 * Hosts a Compose read receipt banner showing recipientName, inside a view that can be tapped or
 * dragged down. Touches go to a GestureDetector that calls back into this class: a single tap
 * reports onAction, and a downward scroll moves the view down. Releasing the finger either reports
 * onDismiss or snaps the view back.
 */
package com.aa.swipe.conversation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import kotlin.math.abs

class ReadReceiptBannerView : AbstractComposeView, GestureDetector.OnGestureListener {
    var listener: BannerListener? = null
    private val gestureDetector by lazy { GestureDetector(context, this) }

    // Mutable state.
    val recipientName = mutableStateOf("")

    constructor(
        context: Context,
    ) : super(context, null, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result =
            if (gestureDetector.onTouchEvent(event)) {
                true
            } else {
                super.onTouchEvent(event)
            }

        // The release check runs whatever the detector returned. Example: with height 200, letting
        // go at translationY 120 reaches the threshold of 100 and dismisses; at 80 the view
        // returns to 0.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                if (translationY >= height / 2f) {
                    listener?.onDismiss()
                } else {
                    // Revert drag.
                    translationY = 0f
                }
            }
            else -> {}
        }

        return result
    }

    override fun getAccessibilityClassName(): String = ReadReceiptBannerView::class.java.name

    @Composable
    override fun Content() {
        ReadReceiptBanner(recipientName.value)
    }

    /**
     * Returning true for onDown makes the detector keep reporting the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {
        // no-op
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onAction()
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // distanceY is negative when the finger moves down; the offset grows by that amount and is
        // capped at the view's height, while upward moves are ignored.
        if (distanceY < 0) {
            // Dragging down.
            translationY = (translationY + abs(distanceY)).coerceAtMost(height.toFloat())
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // no-op
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean = true
}
