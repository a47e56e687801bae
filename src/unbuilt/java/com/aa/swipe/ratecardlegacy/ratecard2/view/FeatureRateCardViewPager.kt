/*
 * Makes a ViewPager as tall as its tallest child: children are measured with open height, then the
 * pager measures itself at the largest child height.
 */
package com.aa.swipe.ratecardlegacy.ratecard2.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import viewextensions.children

/**
 * Custom representation of the view pager that allows us to make it adaptive to the largest element it wraps around.
 */
class FeatureRateCardViewPager : ViewPager {

    constructor(context: Context) : super(context) {
        // Keeps six pages on each side attached, so onMeasure also sizes them.
        offscreenPageLimit = 6
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        offscreenPageLimit = 6
    }

    @SuppressLint("Range")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE, View.MeasureSpec.AT_MOST)
        )
        var height = 0
        for (child in this.children) {
            height = Math.max(child.measuredHeight, height)
        }
        // With no children the height stays 0, so the pager measures zero tall.
        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
