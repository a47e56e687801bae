/*
 * Tweens a whole array of colours at once for an animator, blending each index of the start and
 * end arrays in ARGB space with the Material evaluator, and one shared instance is given out
 * through the companion.
 */
package com.aa.swipe.ui.gradient

import com.google.android.material.animation.ArgbEvaluatorCompat
import android.animation.TypeEvaluator
import palette.ColorPalette

class ColorArrayEvaluator private constructor() : TypeEvaluator<IntArray> {
    private val argbEvaluator: ArgbEvaluatorCompat = ArgbEvaluatorCompat.getInstance()
    private val defaultColor = intArrayOf(
        ColorPalette.Companion.fallbackColor().toInt(),
        ColorPalette.Companion.fallbackColor().toInt()
    )

    companion object {
        private val instance: ColorArrayEvaluator = ColorArrayEvaluator()

        fun getInstance(): ColorArrayEvaluator {
            return instance
        }
    }

    override fun evaluate(fraction: Float, startValue: IntArray?, endValue: IntArray?): IntArray {
        if (startValue == null || endValue == null) {
            // If one side is null the other is returned as is, and if both are null two fallback
            // colours are returned.
            return startValue ?: endValue ?: defaultColor
        }

        // Arrays of different sizes are not blended and jump straight to the end array.
        if (startValue.size != endValue.size) {
            return endValue
        }

        val colors = arrayListOf<Int>()

        startValue.forEachIndexed { index, startColor ->
            val endColor = endValue[index]
            val color: Int = argbEvaluator.evaluate(fraction, startColor, endColor)
            colors.add(color)
        }

        return colors.toIntArray()
    }
}
