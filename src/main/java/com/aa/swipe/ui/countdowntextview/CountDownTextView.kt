/*
 * A TextView that counts down to an end date, updating once a second through a CountDownTimer. The
 * text for each tick and for completion comes from a CountDownListener. Colors are applied as
 * spans. startCountDown stores the end date, listener and colors. As a lifecycle observer, the
 * view cancels the timer on stop and restarts it from those stored values on start, so the
 * remaining time is recomputed from the clock.
 */
package com.aa.swipe.ui.countdowntextview

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Date

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) :
    AppCompatTextView(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {

    private var prefixColor: Int? = null
    private var suffixColor: Int? = null
    private var listener: CountDownListener? = null
    private var countDownTimer: CountDownTimer? = null
    private var endDate: Date? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Copies the mutable properties into locals so the null check can smart-cast them.
        val listener = listener
        val endDate = endDate
        if (listener != null && endDate != null) {
            startCountDown(endDate, listener, prefixColor, suffixColor)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelTimer()
        super.onStop(owner)
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    private fun buildCountDownText(prefixColor: Int?, suffixColor: Int?, countDownText: String): Spannable {
        val prefix = listener?.prefix
        val result = SpannableString(countDownText)

        // With only a suffix color, the whole text takes it. With both colors and a prefix, the
        // prefix and the rest are colored separately. With only a prefix color, or neither color,
        // no span is added.
        if (prefixColor == null && suffixColor != null) {
            result.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, suffixColor)),
                0,
                result.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        } else if (prefixColor != null && suffixColor != null) {
            if (prefix != null) {
                result.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, prefixColor)),
                    0,
                    prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // The suffix starts after the separator that follows the prefix
                result.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, suffixColor)),
                    prefix.length + 1,
                    result.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        return result
    }

    fun startCountDown(endDate: Date?, countDownListener: CountDownListener?, prefixColor: Int?, suffixColor: Int?) {
        this.endDate = endDate
        this.suffixColor = suffixColor
        this.prefixColor = prefixColor
        this.listener = countDownListener
        val currentTime = Date()
        // A null end date makes the end time equal to now, so the remaining time is zero.
        val endTime = this.endDate?.time ?: currentTime.time
        val timeRemaining = endTime - currentTime.time
        // Cancels any running timer first so a restart from onStart or a repeated call does not
        // leave two timers writing the text.
        cancelTimer()
        // Android's CountDownTimer calls onFinish at once when the remaining time is zero or
        // negative, so an end date in the past shows the finished text immediately.
        countDownTimer = object : CountDownTimer(timeRemaining, 1000L) {
            override fun onFinish() {
                // Reads the view's listener property at callback time, so a later startCountDown
                // call changes which listener formats the text.
                val text = listener?.getFinishedText()
                text?.let {
                    this@CountDownTextView.text = buildCountDownText(prefixColor, suffixColor, it)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                val text = listener?.formatRemaining(millisUntilFinished)
                text?.let {
                    this@CountDownTextView.text = buildCountDownText(prefixColor, suffixColor, it)
                }
            }
        }.start()
    }
}
