/*
 * Android View wrapper that renders the Compose boost dialog inside the app theme so it can be
 * placed in XML layouts. Outside code such as the swiper controller writes to the public
 * MutableState fields. Content reads these fields, so a change recomposes the dialog. Until they
 * are set, the dialog shows the OneBoost model, is not faded and has no-op button callbacks.
 */
package com.aa.swipe.boost.ui.swipercard

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import boost.PowerBoostCardModel
import com.aa.swipe.ui.compose.theme.AppTheme

class PowerBoostSwiperCardView : AbstractComposeView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * These are read during composition, so writing .value from outside updates the dialog without
     * recreating the view.
     */
    val model: MutableState<PowerBoostCardModel> = mutableStateOf<PowerBoostCardModel>(PowerBoostCardModel.OneBoost)
    val playAnimation: MutableState<Boolean> = mutableStateOf(false)
    val onActivate: MutableState<() -> Unit> = mutableStateOf(::defaultOnActivate)
    val onDismiss: MutableState<() -> Unit> = mutableStateOf(::defaultOnDismiss)

    private fun defaultOnActivate() {}

    private fun defaultOnDismiss() {}

    @Composable
    override fun Content() {
        // Disposes the composition when the view detaches or is released from a pool. This runs on
        // every composition of Content.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        AppTheme {
            // The playAnimation flag is passed on as isFaded. The text comes from the current
            // model's resource ids.
            boostDialog(
                isFaded = playAnimation.value,
                titleResId = model.value.titleResId,
                subtitleResId = model.value.subTitleResId,
                activateButtonResId = model.value.activateButtonResId,
                onActivate = onActivate.value,
                onDismiss = onDismiss.value,
            )
        }
    }

    override fun getAccessibilityClassName(): CharSequence = PowerBoostSwiperCardView::class.java.name
}
