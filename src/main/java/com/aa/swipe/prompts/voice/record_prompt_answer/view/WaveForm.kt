/*
 * Draws recorded amplitudes as a row of rounded bars. Each addAmplitude call keeps the raw value,
 * scales it to a bar height and rebuilds the rectangles for the most recent values that fit the
 * screen width. It then invalidates the view so draw paints them. reset clears both the raw values
 * and the bars.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.aa.swipe.R

/**
 * Class used to draw a visual representation of the amplitudes while recording
 */
class WaveForm(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint: Paint = Paint()
    private var amplitudes = ArrayList<Float>()
    private var spikes = ArrayList<RectF>()
    private var radius: Float = 6f
    private var spikeWidth: Float = 9f
    private var spikeSpacing: Float = 6f
    private var maxSpikes: Int = 0
    private var viewHeight = 300f
    private var viewWidth = 0f
    /**
     * Holds the raw, unscaled amplitudes in arrival order; getAmplitudeInIntArray returns them as
     * an array.
     */
    var amplitudeList: MutableList<Int> = mutableListOf()

    init {
        paint.color = context.getColor(R.color.white)
        viewWidth = resources.displayMetrics.widthPixels.toFloat()
        // Number of bars that fit across the screen at 15 px per bar plus gap, so a width of 1080
        // allows 72.
        maxSpikes = (viewWidth / (spikeWidth + spikeSpacing)).toInt()
    }

    fun addAmplitude(amp: Int) {
        amplitudeList.add(amp)
        // Scales the value by 45 and caps it at 300, the view height. Results from 0 to 10 are
        // raised to 10 so quiet input still shows a bar: 9000 gives 200 and 300 gives 10.
        var normalized = minOf(amp / 45, 300).toFloat()
        if (normalized.toInt() in 0..10) normalized = 10f
        amplitudes.add(normalized)
        spikes.clear()
        // The entry at index i has its left edge at viewWidth minus 15i, so later entries sit
        // further left. Each bar is centred on half of viewHeight and is f pixels tall.
        amplitudes
            .takeLast(maxSpikes)
            .forEachIndexed { i, f ->
                spikes.add(
                    RectF(
                        viewWidth - i * (spikeWidth + spikeSpacing),
                        (viewHeight / 2) - f / 2,
                        viewWidth - i * (spikeWidth + spikeSpacing) + spikeWidth,
                        (viewHeight / 2) - f / 2 + f
                    )
                )
            }
        invalidate()
    }

    fun reset() {
        spikes.clear()
        amplitudes.clear()
        invalidate()
        amplitudeList.clear()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        spikes.forEach { rectF ->
            canvas.drawRoundRect(rectF, radius, radius, paint)
        }
    }

    fun getAmplitudeInIntArray(): IntArray {
        return amplitudeList.toIntArray()
    }
}
