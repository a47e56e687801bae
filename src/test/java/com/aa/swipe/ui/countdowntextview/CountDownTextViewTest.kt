/*
 * Tests CountDownTextView on Robolectric's main looper, using a listener whose text rounds up to
 * whole seconds. It checks that the view shows the time left and then the finished text, and that
 * a second countdown replaces the first.
 */
package com.aa.swipe.ui.countdowntextview

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountDownTextViewTest {
    /**
     * Supplies the view's prefix, its finished text and its remaining-time text.
     */
    private val listener = object : CountDownListener {
        override val prefix = "Ends in"
        override fun getFinishedText() = "Ended"
        // Adding 999 ms before truncating rounds up to whole seconds; 2,995 ms becomes 3,994 ms,
        // which shows as 3s.
        override fun formatRemaining(millisUntilFinished: Long) = "$prefix ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished + 999)}s"
    }

    @Test
    fun countsDownToTheEndDateAndShowsTheFinishedText() {
        val view = CountDownTextView(RuntimeEnvironment.getApplication())
        // The end date is 3 s ahead; rounding up keeps the first text at 3s even after a few
        // milliseconds have passed.
        view.startCountDown(Date(System.currentTimeMillis() + 3_000), listener, null, android.R.color.black)
        // Running the looper's pending tasks produces the first text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ends in 3s", view.text.toString())
        // Four looper seconds pass the 3 s end, so the finished text shows.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals("Ended", view.text.toString())
    }

    @Test
    fun aRestartedCountDownReplacesTheEarlierOne() {
        val view = CountDownTextView(RuntimeEnvironment.getApplication())
        view.startCountDown(Date(System.currentTimeMillis() + 10_000), listener, null, android.R.color.black)
        // The second call, ending 2 s ahead, replaces the first one that ends 10 s ahead.
        view.startCountDown(Date(System.currentTimeMillis() + 2_000), listener, null, android.R.color.black)
        shadowOf(Looper.getMainLooper()).idleFor(4_500, TimeUnit.MILLISECONDS)
        // At 4.5 s only the 2 s countdown has ended; if the 10 s one were still running, the text
        // would show time left instead of Ended.
        assertEquals("Ended", view.text.toString())
    }
}
