/*
 * Draws a full-screen rate card: a black box, optionally painted with a themed background image,
 * holds a fading column of caller-supplied header, features, optional countdown, packages and
 * footer slots, with a close button in the top-end corner. On top of that content it can show a
 * progress spinner and up to two dialogs, each switched on by its own Boolean flag. The back
 * gesture and the close button both call onClose. The caller holds all state; this composable only
 * reads the flags and the countdown holder and reports events through callbacks.
 */
package com.app.swipe.ratecard.ui.base

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.elvodex.ui.compose.CountdownTimer
import com.elvodex.ui.compose.StyledText
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import androidx.compose.ui.res.painterResource
import model.CountdownDate
import model.Disclaimer

@Composable
fun RateCardLayout(
    showProgress: Boolean,
    isVisible: Boolean,
    showDialog: Boolean,
    showMessage: Boolean,
    countDownTimerEndDate: CountdownDate?,
    countDownTimerTick: CountdownTimer?,
    disclaimer: Disclaimer,
    footerAlignment: Alignment.Horizontal,
    header: @Composable ColumnScope.() -> Unit,
    features: @Composable ColumnScope.() -> Unit,
    packages: @Composable () -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    onClose: () -> Unit,
    onDismissErrorDialog: () -> Unit,
) {
    // Because enabled is always true, back presses are taken and sent to onClose whenever this
    // composable is in composition, even while isVisible is false.
    BackHandler(enabled = true, onBack = onClose)
    // A background resource id of 0 means no image, so takeIf drops it and only the black fill
    // shows; any other id is painted on top of the black.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .then(
                LocalRateCardResources.current.backgroundDrawableResId.takeIf { it != 0 }
                    ?.let { Modifier.paint(painterResource(it)) } ?: Modifier,
            ),
    ) {
        // The content fades in over 300 ms and fades out with the default spec. The spinner and
        // dialogs sit outside this block, so they still appear when isVisible is false.
        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    header()
                    features()
                    // Both values must be non-null; if either is null, neither the timer nor its
                    // text is shown. CountdownTimer pushes each tick into countDownTimerTick, and
                    // the Text below reads its currentTime state, so each tick recomposes the
                    // text.
                    if (countDownTimerEndDate != null && countDownTimerTick != null) {
                        CountdownTimer(
                            endDate = countDownTimerEndDate,
                            onFinish = countDownTimerTick::reset,
                            onTick = countDownTimerTick::setTimeLeft,
                        )
                        Text(
                            text = countDownTimerTick.currentTime.value,
                            fontStyle = FontStyle.Italic,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = ThemeAccessors.textSizes.title,
                                fontWeight = FontWeight.Bold,
                                fontFamily = ThemeAccessors.fonts.primary,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                    }
                    packages()
                    // weight(1f) gives this column all the height left after the slots above it.
                    // wrapContentHeight then centres the disclaimer and footer vertically within
                    // that space instead of stretching them.
                    Column(
                        horizontalAlignment = footerAlignment,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .wrapContentHeight(),
                    ) {
                        // A blank disclaimer is skipped entirely, so no empty padded row is left.
                        // A non-blank one is cut to at most two lines.
                        if (disclaimer.text.isNotBlank()) {
                            StyledText(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                text = disclaimer,
                                textAppearance = LocalRateCardResources.current.legalTextStyleResId,
                                maxLines = 2,
                                textSizeRes = R.dimen.dimen_0x7f0704fb,
                                linkColor = R.color.color_0x7f06065a,
                                lineHeight = 17f,
                            )
                        }
                        footer()
                    }
                }
                // This button is declared after the Column in the same Box, so it draws above the
                // slots. Its icon has no content description.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        // The spinner is declared after the content, so it draws over it as a 40 dp indicator
        // centred in the screen.
        if (showProgress) {
            PrimaryFrameDivider(
                Modifier
                    .size(40.dp)
                    .align(Alignment.Center)
            )
        }

        // The two dialog flags are checked independently, so both dialogs can be shown at the same
        // time.
        if (showDialog) {
            RateCardDialog(
                title = stringResource(R.string.connection_error_title),
                message = stringResource(R.string.connection_error_text),
                positiveButtonLabel = stringResource(id = R.string.ok).uppercase(),
                positiveButton = onDismissErrorDialog,
                onDismiss = onDismissErrorDialog,
            )
        }
        if (showMessage) {
            val context = LocalContext.current
            // Keying remember on the context formats the message once per context instead of on
            // every recomposition.
            val message = remember(context) {
                context.getString(R.string.plus_points_activation_message, context.getString(R.string.plus_points_product_name))
            }
            // This dialog has no title and sends both its button and its dismissal to
            // onDismissErrorDialog, the same callback the error dialog uses.
            RateCardDialog(
                message = message,
                positiveButtonLabel = stringResource(id = R.string.ok).uppercase(),
                positiveButton = onDismissErrorDialog,
                onDismiss = onDismissErrorDialog,
            )
        }

    }
}
