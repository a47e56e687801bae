/*
 * Fills the view with a horizontal linear gradient and scrolls it sideways while an animator runs.
 * Size changes build the shader and a full-size rectangle path. startAnimation turns elapsed
 * milliseconds into whole 25 ms ticks that grow gradientOffset, and onDraw shifts the canvas left
 * by that offset while moving the path right, so only the gradient slides. Visibility changes
 * start or stop the animator, and window attachment resumes or pauses it.
 */
package com.aa.swipe.ui.gradient

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.aa.swipe.R

/**
 * GradientFrameLayout is a custom `FrameLayout` that renders a horizontally scrolling gradient fill.
 * The gradient animation is driven by a `TimeAnimator` so the fill keeps scrolling continuously.
 *
 * Example Usage in Layout XML:
 *
 * ```xml
 * <com.aa.swipe.ui.gradient.GradientFrameLayout
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content">
 *
 *     <!-- Your child views here -->
 *
 * </com.aa.swipe.ui.gradient.GradientFrameLayout>
 * ```
 *
 * Customizable XML Attributes:
 * - [R.styleable.GradientFrameLayout_gradientAnimationDuration] (Int): Duration of one gradient cycle in milliseconds.
 * - [R.styleable.GradientFrameLayout_gradientAutoStartAnimation] (Boolean): Whether the gradient animation should start once the view is sized.
 * - [R.styleable.GradientFrameLayout_gradientColorsRef] (Reference): Array of gradient colors.
 */
class GradientFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_AUTO_START_ANIMATION = false
        private const val DEFAULT_ANIMATION_DURATION = 1_000
        private val DEFAULT_COLORS = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.RED)
    }

    private val gradientAnimation = TimeAnimator()
    /**
     * Elapsed time advances the offset in whole 25 ms ticks, and leftover milliseconds carry over
     * in accumulatorMs.
     */
    private val updateTickMs = 25L

    private var colors: IntArray = DEFAULT_COLORS
    private var shapePath: Path? = null
    private val tempPath: Path = Path()
    private var fillPaint: Paint? = null

    private var autoStartAnimation = DEFAULT_AUTO_START_ANIMATION
    /**
     * Changing the duration resets elapsed time and the offset, but a running animation keeps the
     * step it captured in startAnimation until it is restarted.
     */
    var animationDuration = DEFAULT_ANIMATION_DURATION.toLong()
        set(value) {
            field = value
            timeElapsed = 0
            updateGradientOffset()
        }

    private var timeElapsed: Long = 0
    private var accumulatorMs: Long = 0
    /**
     * Pixel shift that grows without a cap while running, which the REPEAT tile mode turns into
     * endless scrolling.
     */
    private var gradientOffset = 0f

    init {
        loadAttributes(attrs, defStyleAttr)
        // A ViewGroup otherwise skips onDraw, and the gradient would never be painted.
        setWillNotDraw(false)
        fillPaint = Paint().apply {
            this.color = colors[0]
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
        }
    }

    /**
     * Traces a closed rectangle over the whole view, from bottom-left through top-left, top-right
     * and bottom-right back to the start.
     */
    fun createShapePath(width: Float, height: Float): Path {
        return Path().apply {
            val a = floatArrayOf(0f, height)
            val b = floatArrayOf(0f, 0f)
            val c = floatArrayOf(width, 0f)
            val d = floatArrayOf(width, height)

            moveTo(a[0], a[1])
            lineTo(b[0], b[1])
            lineTo(c[0], c[1])
            lineTo(d[0], d[1])
            lineTo(a[0], a[1])
        }
    }

    /**
     * Any exception while reading restores all three defaults, and the typed array is recycled
     * either way.
     */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GradientFrameLayout, defStyleAttr, 0)
            .apply {
                try {
                    animationDuration = getInt(
                        R.styleable.GradientFrameLayout_gradientAnimationDuration,
                        DEFAULT_ANIMATION_DURATION
                    ).toLong()

                    autoStartAnimation = getBoolean(
                        R.styleable.GradientFrameLayout_gradientAutoStartAnimation,
                        DEFAULT_AUTO_START_ANIMATION
                    )

                    val colorsRef = getResourceId(
                        R.styleable.GradientFrameLayout_gradientColorsRef,
                        0x0
                    )

                    // A zero colorsRef keeps the default colours. A failing lookup makes the catch
                    // below fall back to the defaults.
                    if (colorsRef != 0) this@GradientFrameLayout.resources.obtainTypedArray(colorsRef).run {
                        val colorCount = length()
                        val loadedColors = IntArray(colorCount + 1)
                        for (index in 0 until length()) {
                            loadedColors[index] = getColor(index, Color.BLACK)
                        }

                        // Repeat the first color at the end so the gradient wraps seamlessly
                        loadedColors[colorCount] = loadedColors.first()
                        colors = loadedColors
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    animationDuration = DEFAULT_ANIMATION_DURATION.toLong()
                    colors = DEFAULT_COLORS
                    autoStartAnimation = DEFAULT_AUTO_START_ANIMATION
                } finally {
                    recycle()
                }
            }
    }

    fun updateGradientOffset() {
        // A cycle spans width × (colours − 1) pixels, so width 400, four colours and 500 of 1000
        // ms give an offset of 600.
        gradientOffset = (width * (colors.size - 1).toLong() * (timeElapsed / animationDuration.toFloat()))
    }

    fun startAnimation() {
        stopAnimation()
        updateGradientOffset()

        // Each tick moves 25/duration of a cycle, so one full duration scrolls exactly one cycle.
        val elapsedFraction = updateTickMs / animationDuration.toFloat()
        val addGradientOffset = colors.size - 1

        gradientAnimation.setTimeListener { _, _, deltaTime ->
            val advance = (width * addGradientOffset).toLong()
            var delta = deltaTime + accumulatorMs

            accumulatorMs = delta
            // With duration 1000, width 400 and four colours, a deltaTime of 60 with nothing
            // carried gives 2 ticks. The offset then grows by 1200 × 2 × 0.025 = 60, and 10 ms
            // carry over.
            delta /= updateTickMs
            gradientOffset += advance * delta * elapsedFraction
            accumulatorMs %= updateTickMs

            if (delta > 0) {
                invalidate()
            }
        }
        gradientAnimation.duration = 15_000L
        gradientAnimation.start()
    }

    /** Replaces the gradient's colours (the first is repeated at the end, as for loaded colours). */
    fun setGradientColors(newColors: IntArray) {
        if (newColors.isEmpty()) return
        colors = newColors + newColors[0]
        fillPaint?.color = colors[0]
        // Built with the current size, and onSizeChanged rebuilds it from these colours once the
        // view is sized.
        fillPaint?.shader = LinearGradient(
            0f, (height / 2).toFloat(), (width * (colors.size - 1)).toFloat(), (height / 2).toFloat(),
            colors, null, Shader.TileMode.REPEAT
        )
        updateGradientOffset()
        invalidate()
    }

    /**
     * Dropping the carried time and the offset makes the next start scroll from the gradient's
     * origin.
     */
    fun stopAnimation() {
        gradientAnimation.cancel()
        accumulatorMs = 0
        gradientOffset = 0f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The shader is in canvas coordinates, so the translated canvas slides the gradient left.
        // The path is offset right into tempPath to keep the fill over the view's bounds.
        canvas.translate(-gradientOffset, 0f)
        shapePath?.offset(gradientOffset, 0f, tempPath)

        canvas.drawPath(tempPath, fillPaint!!)
        canvas.restore()
        // Children are drawn later in dispatchDraw, so they sit over the gradient.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)

        val gradient = LinearGradient(
            0f, (height / 2).toFloat(), (width * (colors.size - 1)).toFloat(), (height / 2).toFloat(),
            colors, null, Shader.TileMode.REPEAT
        )

        fillPaint?.shader = gradient
        shapePath = createShapePath(width.toFloat(), height.toFloat())

        updateGradientOffset()
        if (autoStartAnimation) {
            startAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resuming continues from a paused position, and detaching pauses rather than stops, so
        // the offset is kept.
        gradientAnimation.resume()
    }

    override fun onDetachedFromWindow() {
        gradientAnimation.pause()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Becoming visible starts the animation whatever the auto-start attribute says, and any
        // other visibility stops it and resets the offset.
        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }
}
