// Stand-in for com.github.massoudss:waveformSeekBar (com.masoudss.lib, not served): a seek bar drawn as the
// bars of an audio waveform. Holds the samples, progress (0..maxProgress), the progress shown and the
// change listener; only the members the app calls.
package com.masoudss.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

fun interface SeekBarOnProgressChanged {
    fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Float, fromUser: Boolean)
}

class WaveformSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var sample: IntArray? = null
        set(value) {
            field = value
            invalidate()
        }

    var maxProgress: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    var progress: Float
        get() = progressValue
        set(value) {
            setProgressInternal(value, false)
        }

    /** The part of the waveform drawn at once (0 = all of it). */
    var visibleProgress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var onProgressChanged: SeekBarOnProgressChanged? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSampleFrom(samples: IntArray) {
        sample = samples
    }

    /** Reads a 16-bit little-endian PCM file as samples; a blank path clears them. */
    fun setSampleFrom(path: String) {
        // This stub reads the file itself, synchronously on the calling thread, as raw
        // little-endian 16-bit PCM, one absolute value per sample. The library instead decodes an
        // audio file off the main thread before setting the samples.
        val file = File(path)
        if (path.isBlank() || !file.isFile) {
            sample = null
            return
        }
        val buffer = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        sample = IntArray(buffer.remaining()) { abs(buffer.get(it).toInt()) }
    }

    private fun setProgressInternal(value: Float, fromUser: Boolean) {
        val clamped = value.coerceIn(0f, maxProgress)
        val changed = clamped != progressValue
        progressValue = clamped
        if (changed) onProgressChanged?.onProgressChanged(this, clamped, fromUser)
        invalidate()
    }

    private var progressValue = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val width = width - paddingLeft - paddingRight
        if (width <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                setProgressInternal((event.x - paddingLeft) / width * maxProgress, true)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val samples = sample ?: return
        if (samples.isEmpty()) return
        val left = paddingLeft.toFloat()
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val height = (this.height - paddingTop - paddingBottom).toFloat()
        val max = (samples.maxOrNull() ?: 0).coerceAtLeast(1)
        val bars = samples.size.coerceAtMost(width.toInt().coerceAtLeast(1))
        val step = width / bars
        val reached = if (maxProgress > 0f) progressValue / maxProgress * width else 0f
        for (i in 0 until bars) {
            val value = samples[i * samples.size / bars]
            val barHeight = (value.toFloat() / max * height).coerceAtLeast(2f)
            val x = left + i * step
            paint.color = if (x <= left + reached) Color.DKGRAY else Color.LTGRAY
            val top = paddingTop + (height - barHeight) / 2
            canvas.drawRect(x, top, x + step * 0.6f, top + barHeight, paint)
        }
    }
}
