package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat

/**
 * A ConstraintLayout (the match screens' container) that keeps its content above the navigation
 * bar: its bottom padding is its own padding plus the bottom system-bar inset it is given.
 */
class BottomInsetsConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val basePaddingBottom = paddingBottom

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val bottom = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
            .getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        setPadding(paddingLeft, paddingTop, paddingRight, basePaddingBottom + bottom)
        return super.onApplyWindowInsets(insets)
    }
}
