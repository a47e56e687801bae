package com.aa.swipe.ui.pager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/**
 * The row of page dots under the tutorial pager (activity_tutorial). Nothing in the code drives it
 * beyond the layout, so it is the dots' horizontal, centred container.
 */
class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }
}
