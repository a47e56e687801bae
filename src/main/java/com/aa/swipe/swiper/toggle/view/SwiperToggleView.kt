/*
 * Builds a row of equal-width toggle options from a list of ToggleState and keeps a
 * SwiperToggleSelectedView highlight on the chosen one. setOptions stores the states and rebuilds
 * the option views when the selection or the set of mode/variant keys changes. The rebuild waits
 * for the next layout before calling applySelection, because item width comes from the view's
 * measured width. applySelection marks the chosen option view and schedules the highlight
 * animation.
 */
package com.aa.swipe.swiper.toggle.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elvodex.databinding.SwiperToggleViewBinding
import search.SearchMode
import search.ToggleState

class SwiperToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = SwiperToggleViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val options = mutableListOf<ToggleState>()
    private val optionViews = mutableListOf<SwiperToggleOptionView>()
    private var hasSetSize: Boolean = false
    private var currentSelectedIndex: Int = -1
    private var clickListener: ((ToggleState?) -> Unit)? = null

    init {
        addView(binding.root)
        // Stays hidden until rebuildOptionViews has built the options.
        visibility = INVISIBLE
    }

    /**
     * Call once to configure. Re-calling with different states rebuilds the UI.
     */
    fun setOptions(
        newStates: List<ToggleState>,
        current: SearchMode?,
        listener: (ToggleState?) -> Unit
    ) {
        // A mode not found in newStates, for which indexOfFirst gives -1, falls back to the first
        // option.
        val index = newStates.indexOfFirst { it.mode == current }.coerceAtLeast(0)

        val allOptions = options + newStates

        val modeOptionLookup = allOptions.groupBy {
            "${it.mode.name}_${it.variant}"
        }
        // Keeps keys seen only once across old plus new states, typically keys present in just one
        // list. Example: old [A_0, B_0] and new [A_0, C_0] leave B_0 and C_0, so the UI rebuilds;
        // identical lists leave nothing.
        val duplicatedMap = modeOptionLookup.filterValues { it.size == 1 }

        val shouldUpdateUi = duplicatedMap.isNotEmpty()

        this.clickListener = listener
        if (index != currentSelectedIndex || shouldUpdateUi) {
            // A changed option count invalidates the stored highlight width, so applySelection
            // recomputes it.
            if (options.size != newStates.size) {
                hasSetSize = false
            }
            options.clear()
            options.addAll(newStates)

            rebuildOptionViews(index)
        }
    }

    /**
     * Animate selection change.
     */
    fun applySelection(index: Int, state: ToggleState) {
        currentSelectedIndex = index
        if (!hasSetSize) {
            // This uses integer division: a 500px row with 3 options gives 166px per item.
            val toggleItemWidth = width / options.size
            binding.viewSwiperToggleSelected.setSelectedWidth(toggleItemWidth)
            hasSetSize = true
        }

        optionViews.forEachIndexed { itemIndex, view ->
            view.setItemSelected(itemIndex == index)
        }

        val toggleItemWidth = width / options.size
        binding.viewSwiperToggleSelected.scheduleSelection(
            index,
            width = toggleItemWidth,
            toColor = state.mode.colorAttr
        )
    }

    fun rebuildOptionViews(selectedIndex: Int) {
        optionViews.clear()
        binding.viewSwiperToggleModesRoot.removeAllViews()

        currentSelectedIndex = selectedIndex
        options.forEachIndexed { index, state ->
            val optionView = SwiperToggleOptionView(context, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                    gravity = Gravity.CENTER
                }

                setOnClickListener {
                    // The state is looked up at click time, so the listener gets whatever options
                    // holds then, or null if the index is now out of range.
                    val clickedState = options.getOrNull(index)
                    this@SwiperToggleView.clickListener?.invoke(clickedState)
                }

                bindState(state, selected = selectedIndex == index)
            }

            binding.viewSwiperToggleModesRoot.addView(optionView)
            optionViews += optionView
        }

        // Runs once after the next layout, when width is known, and then removes itself.
        this.addOnLayoutChangeListener(
            object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    options.getOrNull(selectedIndex)?.let {
                        applySelection(selectedIndex, it)
                    }
                }
            }
        )
        this.visibility = VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Forces the highlight width to be recomputed after the view is attached again.
        hasSetSize = false
    }

    fun setSelected(type: SearchMode) {
        // Calls are ignored until the first applySelection has sized the highlight; modes missing
        // from options are ignored as well.
        if (!hasSetSize) {
            return
        }
        options.withIndex().firstOrNull { (_, v) -> v.mode == type }
            ?.let { (index, state) ->
                applySelection(index, state)
            }
    }
}
