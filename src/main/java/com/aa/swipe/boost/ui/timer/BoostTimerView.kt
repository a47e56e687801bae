/*
 * Wraps the Compose boost timer in a classic Android View so layouts can host it. Two observable
 * long states feed the composable. Writing them recomposes `Content` with new values, which
 * restarts the countdown.
 */
package com.aa.swipe.boost.ui.timer

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView

class BoostTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The composition is created as soon as the view is attached to a window.
     */
    override val shouldCreateCompositionOnAttachedToWindow = true

    /**
     * Both start at 1 so the composable receives positive values before the caller sets real ones.
     */
    val remainingTime = mutableLongStateOf(1L)
    val duration = mutableLongStateOf(1L)

    override fun getAccessibilityClassName(): String {
        return BoostTimerView::class.java.name
    }

    @Composable
    override fun Content() {
        BoostTimer(
            modifier = Modifier.fillMaxWidth(),
            remainingTime = remainingTime.longValue,
            duration = duration.longValue
        )
    }
}
