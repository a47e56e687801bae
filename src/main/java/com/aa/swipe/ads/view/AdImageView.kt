package com.aa.swipe.ads.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the ad cards (the native ad's blurred backgrounds, the ad photo rows). With
 * [CustomScaleType.TOP_CROP] the image fills the view and is cropped from the bottom, keeping its top.
 */
class AdImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class CustomScaleType { TOP_CROP }

    var customScaleType: CustomScaleType? = null
        set(value) {
            field = value
            if (value != null) scaleType = ScaleType.MATRIX
            applyCustomScale()
        }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean =
        super.setFrame(l, t, r, b).also { applyCustomScale() }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyCustomScale()
    }

    private fun applyCustomScale() {
        val image = drawable ?: return
        if (customScaleType != CustomScaleType.TOP_CROP) return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        if (viewWidth <= 0 || viewHeight <= 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        val scale = maxOf(viewWidth.toFloat() / image.intrinsicWidth, viewHeight.toFloat() / image.intrinsicHeight)
        imageMatrix = Matrix().apply { setScale(scale, scale) }
    }
}
