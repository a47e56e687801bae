package com.aa.swipe.swlyalc.alcbomb.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel
import java.util.Date
import java.util.Locale

/**
 * The who-liked-you offer's timer in the swiper's contextual menu (written from SwiperFragment, its only caller):
 * counts down to the offer's end, then tells the view model, which clears it; a tap opens the full-screen offer.
 */
class AlcBombView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    fun start(endDate: Date, viewModel: SwlyALCInterstitialViewModel, lifecycleOwner: LifecycleOwner, bottomMargin: Int) {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { this.bottomMargin = bottomMargin }
        clearTimer()
        visibility = VISIBLE
        setOnClickListener { viewModel.dispatch(SwlyALCInterstitialAction.TimerClicked) }
        timer = object : CountDownTimer((endDate.time - System.currentTimeMillis()).coerceAtLeast(0), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                viewModel.dispatch(SwlyALCInterstitialAction.OnTimerFinished)
            }
        }.start()
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = clearTimer()
        })
    }

    /** Stops the count and takes the timer off the menu. */
    fun clearTimer() {
        timer?.cancel()
        timer = null
        visibility = GONE
    }
}
