/*
 * Shows a short styled message bubble next to an anchor view and hides it after a delay.
 * showMessage reads colour, paddings, margin and text appearance from a style and applies them to
 * the message and both arrows. If the tooltip is hidden, showMessage then makes it visible,
 * positions it once laid out through positionRelativeTo, sets the click action and schedules
 * hiding. showBelow is showMessage with the tooltip placed below the anchor.
 */
package com.aa.swipe.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.aa.swipe.R
import com.elvodex.databinding.ScrollHintBinding
import com.aa.swipe.analytics.util.DimensionUtil
import com.aa.swipe.analytics.util.setDebouncedClickListener
import androidx.core.view.doOnLayout

class GenericTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ScrollHintBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Hidden until showMessage; this visibility also tells showMessage whether a message is
        // already showing.
        visibility = GONE
    }

    fun positionRelativeTo(anchor: View, above: Boolean, marginStart: Int) {
        // Deferred until the tooltip is laid out, because the above case needs its height.
        // Example: anchor.y 500 and height 120 give y 380; below an anchor 80 high gives y 580.
        doOnLayout {
            // Show the arrow facing the anchor and place the tooltip next to it
            binding.topArrow.visibility = if (above) GONE else VISIBLE
            binding.bottomArrow.visibility = if (above) VISIBLE else GONE
            x = marginStart.toFloat()
            y = if (above) anchor.y - height else anchor.y + anchor.height
        }
    }

    interface TooltipHost {
        val tooltip: GenericTooltip
    }

    fun showMessage(
        message: String,
        durationMillis: Int,
        anchor: View,
        onClick: () -> Unit,
        above: Boolean,
        styleResId: Int
    ) {
        // With no theme, nothing is styled or shown.
        val theme = context.theme ?: return
        val ta = theme.obtainStyledAttributes(
            null,
            R.styleable.GenericTooltip,
            0,
            styleResId
        )

        // Each value is read by raw index from the styled attributes and falls back to its default
        // when the style leaves it unset.
        val startMargin = ta.getDimensionPixelSize(
            4,
            DEFAULT_OFFSET_X
        )
        val bgColor = ta.getColor(
            0,
            resources.getColor(R.color.search_fragment_gamepad_yes_color, theme)
        )
        val vPadding = ta.getDimensionPixelSize(
            3,
            DEFAULT_MESSAGE_PADDING
        )
        val hPadding = ta.getDimensionPixelSize(
            1,
            DEFAULT_MESSAGE_PADDING
        )
        val textAppearance = ta.getResourceId(
            2,
            R.style.TextAppearance_App_Medium4_MainBg
        )
        // Recycled after the last read; the TypedArray must not be used after this.
        ta.recycle()

        // ─── Apply message ─────────────────────────────────────────────
        binding.message.text = message

        // Only a GradientDrawable background is tinted; any other background keeps its colours.
        val bg = binding.message.background as? GradientDrawable
        bg?.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)

        // ─── Apply paddings ────────────────────────────────────────────
        binding.message.setPadding(hPadding, vPadding, hPadding, vPadding)

        // ─── Apply text appearance ─────────────────────────────────────
        binding.message.setTextAppearance(textAppearance)

        // ─── Apply arrow color ─────────────────────────────────────────
        binding.topArrow.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)
        binding.bottomArrow.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)

        // A tooltip that is already showing takes the new text and style but keeps its position,
        // click action and hide timer.
        if (visibility == VISIBLE) {
            return
        }

        visibility = VISIBLE

        positionRelativeTo(anchor, above, startMargin)

        setDebouncedClickListener {
            onClick()
        }

        postDelayed({
            visibility = GONE
        }, durationMillis.toLong())
    }

    fun showBelow(
        text: String,
        duration: Int,
        anchor: View,
        styleResId: Int,
        onClick: () -> Unit
    ) {
        showMessage(text, duration, anchor, onClick, false, styleResId)
    }

    companion object {
        private val DEFAULT_OFFSET_X = DimensionUtil.dpToPx(16)
        private val DEFAULT_MESSAGE_PADDING = DimensionUtil.dpToPx(8)
    }
}
