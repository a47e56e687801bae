package com.aa.swipe.analytics.util

import java.text.DecimalFormat

import androidx.core.graphics.ColorUtils
import kotlin.random.Random

object NumberUtils {

    /**
     * A null number formats as zero. Two places turns the pattern into "0.00", so 3.14159f becomes
     * "3.14". DecimalFormat rounds half-even and uses the default locale's decimal separator.
     */
    fun formatDecimal(decimalPlaces: Int, number: Float?): String? {
        val num: Float = number ?: 0f
        val stringBuilder = StringBuilder(decimalPlaces + 2)
            .apply {
                append(if (decimalPlaces > 0) "0." else "0")
                for (i in 0 until decimalPlaces) {
                    append("0")
                }
            }
        return DecimalFormat(stringBuilder.toString()).format(num)
    }

    /** Whether [color] is dark (its luminance below one half): a status bar over it takes light icons. */
    fun randomBoolean(color: Int): Boolean {
        return ColorUtils.calculateLuminance(color) < 0.5
    }

    fun <T> Collection<T>.randomElement(random: Random): T? {
        // Returns null on empty. nextInt(size) picks an index in 0 until size.
        return if (isEmpty()) null else elementAt(random.nextInt(size))
    }

    /**
     * Rounds [this] to the given decimal places
     *
     * Example: (Double 0.52).roundToDecimals(1) would return 0.5
     *
     * Note: this function can lead to imprecision due to the use of Math.rint().  If perfect
     * precision is required, consider using BigDecimal.setScale()
     *
     * @param decimalPlaces an integer representing the number of decimal places to round to.
     *
     * @return a Double with the number of specified decimal places.
     */
    fun Double.roundToDecimals(decimalPlaces: Int): Double {
        // The multiplier is 10^decimalPlaces. Zero or a negative count leaves it at 1, which
        // rounds to a whole number.
        var multiplier = 1.0
        repeat(decimalPlaces) {
            multiplier *= 10
        }
        // rint rounds halves to even, so 0.25 with one place gives rint(2.5)=2.0, which is 0.2.
        return Math.rint(this * multiplier) / multiplier
    }
}
