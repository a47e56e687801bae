/*
 * Drives an interstitial countdown on Android's CountDownTimer. Each tick pushes the remaining
 * milliseconds to the CountdownText, then sends a fixed prefix and that text's trimmed current
 * value to the delegate. On finish, the view model gets OnTimerFinished before the holder is told.
 */
package com.aa.swipe.swlyalc.alcbomb.view

import countdown.CountdownTextDelegate
import android.os.CountDownTimer
import com.app.swipe.ratecard.ui.base.CountdownText
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel

/**
 * The 1000 ms interval passed to CountDownTimer makes onTick run roughly once per second until
 * millisInFuture runs out.
 */
class InterstitialCountdownTimer(
    millisInFuture: Long,
    private val listener: CountdownText,
    private val textDelegate: CountdownTextDelegate,
    private val viewModel: SwlyALCInterstitialViewModel,
    private val holder: AppConfigHolder,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        viewModel.dispatch(SwlyALCInterstitialAction.OnTimerFinished)
        holder.onTimerFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        listener.setTimeLeft(millisUntilFinished)
        val secondValue = "00:00"
        // This is read only after setTimeLeft has been called on the same listener within this
        // tick.
        val time = listener.currentTime.value
        val secondPostfixValue = time.text().trim()
        val prefixText = secondValue
        textDelegate.setTexts(prefixText, secondPostfixValue)
    }
}
