package com.aa.swipe.swiper.toggle.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvodex.databinding.SwiperToggleItemBinding
import androidx.core.content.ContextCompat
import search.ToggleState

/*
  A single toggle item. Binds its layout to a ToggleState and
  animates the text/icon color when the selection changes.
*/
class SwiperToggleOptionView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    // View binding for the toggle item layout
    private val binding = SwiperToggleItemBinding.inflate(
        LayoutInflater.from(ctx), this, /* attachToRoot = */ false
    )

    // Lazily resolve the color used for selected text/icon
    val selectedTextColor: Int by lazy { resolveSelectedTextColor(ctx) }

    // Lazily resolve the color used for unselected text/icon
    val unselectedTextColor: Int by lazy { resolveUnselectedTextColor(ctx) }

    // Last applied text color (animated)
    private var currentColor: Int = selectedTextColor

    // True when the bound state is locked
    private val locked: Boolean
        get() = binding.state?.locked == true

    // Add the inflated binding view to this FrameLayout
    init {
        // The binding is inflated with attachToRoot false, so its root must be added here or the
        // item shows nothing.
        addView(binding.root)
    }

    // Bind the given state, then apply the selection on the next message loop pass
    fun bindState(state: ToggleState, selected: Boolean) {
        binding.state = state
        // The state is bound at once, but the selection is applied on a later message loop pass,
        // after the state.
        post {
            binding.selected = selected
        }
    }

    // Apply a text color to the icon and label (for animator updates)
    fun applyTextColor(color: Int) = with(binding) {
        swiperToggleItemLock.imageTintList = ColorStateList.valueOf(color)
        swiperToggleItemText.setTextColor(color)
    }

    // Update selection visuals and animate to the matching text color
    fun setItemSelected(selected: Boolean) {
        // A locked item gets the unselected color, the same as any unselected item.
        val targetColor = when {
            selected -> selectedTextColor
            locked -> unselectedTextColor
            else -> unselectedTextColor
        }

        // The selection flag is set even when the color does not change.
        binding.selected = selected

        // currentColor starts at the selected color, so a first selection does not animate, while
        // a first deselection fades from selected to unselected.
        if (targetColor == currentColor) return

        ValueAnimator
            .ofObject(ArgbEvaluator(), currentColor, targetColor)
            .apply {
                duration = 400L
                addUpdateListener { animator ->
                    applyTextColor(animator.animatedValue as Int)
                }
                // Set before the animation runs, so a call during a fade starts from this target,
                // not the color shown mid-fade.
                currentColor = targetColor
                start()
            }
    }

    // Resolve selected text/icon color from its color resource
    private fun resolveSelectedTextColor(ctx: Context): Int =
        ContextCompat.getColor(ctx, 2131101300)

    // Resolve unselected text/icon color from its color resource
    private fun resolveUnselectedTextColor(ctx: Context): Int =
        ContextCompat.getColor(ctx, 2131101217)
}
