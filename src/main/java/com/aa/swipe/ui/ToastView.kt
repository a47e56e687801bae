/*
 * Builds and shows a custom toast: makeText assembles a padded, elevated container holding a
 * styled text view with an optional leading icon, and show adds it to the activity's content frame
 * at bottom center. Once laid out, the toast slides up from below the screen edge; after its
 * duration plus the entry time it fades out, and ToastRemoveAnimatorListener detaches it. Weak
 * references keep the delayed fade from holding the activity's views alive.
 */
package com.aa.swipe.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw
import com.aa.swipe.R
import androidx.appcompat.content.res.AppCompatResources
import java.lang.ref.WeakReference

class ToastView : FrameLayout {
    companion object {
        /**
         * Durations in milliseconds for how long the toast stays fully shown, added to the entry
         * time in show's postDelayed.
         */
        const val shortDuration = 700L
        const val longDuration = 1300L

        fun makeText(activity: Activity, text: CharSequence, duration: Long = shortDuration, iconResId: Int = R.drawable.ic_info_gray) : ToastView {
            val horizontalPadding = activity.resources.getDimensionPixelSize(R.dimen.spacing_24)
            val verticalPadding = activity.resources.getDimensionPixelSize(R.dimen.spacing_16)

            // Create the container.
            val result = ToastView(activity).apply {
                // A negative duration falls back to shortDuration; zero is kept as given.
                this.duration = if (duration < 0f) shortDuration else duration
                setBackgroundResource(R.drawable.neu_box_background)
                this.elevation = activity.resources.getDimensionPixelSize(R.dimen.modal_elevation).toFloat()
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }

            // Add the TextView.
            result.addView(
                AppCompatTextView(activity).apply {
                    setTextAppearance(R.style.neu_body_text_style)
                    this.text = text

                    // Add a drawable, if there is one.
                    if (iconResId > 0) AppCompatResources.getDrawable(activity, iconResId)?.let {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                        compoundDrawablePadding = verticalPadding
                    }

                    this.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            )

            // Return the container.
            return result
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Set by makeText; a view constructed directly keeps shortDuration.
     */
    private var duration = shortDuration

    fun show(activity: Activity) {
        // Get the toast height, also used as the bottom margin.
        val toastHeight = activity.resources.getDimensionPixelSize(R.dimen.toast_bottom_margin)

        // Add to a container.
        activity.findViewById<ViewGroup>(android.R.id.content)?.let {
            // Only a FrameLayout content root is used, since the bottom-center gravity needs
            // FrameLayout.LayoutParams; otherwise the toast is never added, animated or removed.
            if (it is FrameLayout) {
                // Set the view to bottom center, and add the margin.
                this.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
                    this.bottomMargin = toastHeight
                    this.marginStart = activity.resources.getDimensionPixelSize(R.dimen.spacing_12)
                    this.marginEnd = this.marginStart
                }
                it.addView(this)
                // Runs once the measured height is known, so an offset of height plus bottom
                // margin, e.g. 120 + 48 = 168 px, starts the toast just below the visible edge.
                this.doOnPreDraw {
                    // Set the location right off the bottom of the view.
                    it.translationY = (it.height + toastHeight).toFloat()

                    // Animate, start with a nice overshoot.
                    it.animate().translationY(0f).setInterpolator(OvershootInterpolator(1f)).setStartDelay(300).setDuration(300).start()
                }

                // Prepare to fade out and remove after its duration has elapsed.
                val rootRef = WeakReference<ViewGroup>(it)
                val viewRef = WeakReference<View>(this)
                // The delay is duration plus 600 ms, covering the 300 ms start delay and 300 ms
                // slide-in, so a 700 ms toast starts fading at 1300 ms and is removed about 300 ms
                // later.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewRef.get()?.animate()?.alpha(0f)?.setDuration(300)?.setListener(ToastRemoveAnimatorListener(rootRef, viewRef))?.start()
                }, duration + (2 * 300))
            }
        }
    }
}
