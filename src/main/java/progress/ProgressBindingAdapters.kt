package progress

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Binding adapters of the progress indicators: the verifying and loading screens' dot that circles
 * while they wait.
 */
object ProgressBindingAdapters {
    private const val TURN_MILLIS = 1000L

    /**
     * Turns the dot endlessly from [startAngle] degrees, one turn a second, until the view is
     * detached from its window.
     */
    @JvmStatic
    fun bindProgressDot(view: View, startAngle: Int) {
        val from = startAngle.toFloat()
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, from, from + 360f).apply {
            duration = TURN_MILLIS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) = animator.cancel()
        })
        animator.start()
    }
}
