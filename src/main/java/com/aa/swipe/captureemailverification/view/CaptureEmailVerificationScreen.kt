/*
 * Renders the email-verification code screen in Compose. ScreenRoot collects the skippable flag
 * and the email from the view model, builds the subtitle, and hands the current state to
 * showScreen along with callbacks. Each callback dispatches one CaptureEmailVerificationAction.
 * showScreen is stateless: it lays out the banner, title, one DigitField per entry of state.code,
 * the error row, the resend and contact-care controls, and the continue and skip buttons, and
 * shows or hides them from the flags it receives. The focusRequesters list is shared by both
 * functions and is indexed by the same positions as state.code.
 */
package com.aa.swipe.captureemailverification.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationAction
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationState
import com.aa.swipe.captureemailverification.viewmodel.CaptureEmailVerificationViewModel
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.onboarding.ui.compose.renderStyledText
import com.aa.swipe.onboarding.ui.compose.TermsButton
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * Code needed for CaptureEmailVerification-screen to be displayed
 */
@Composable
fun ScreenRoot(
    viewModel: CaptureEmailVerificationViewModel,
    focusRequesters: List<FocusRequester>,
) {
    // Both flows are collected as Compose state, so a new value from either recomposes ScreenRoot
    // and rebuilds the subtitle outside MviScreen's content lambda.
    val isSkippable by viewModel.skippableState().collectAsState()
    val instructions by viewModel.emailState().collectAsState()
    // The collected email is the format argument of the subtitle resource, so the text changes
    // whenever emailState() emits.
    val subtitle = stringResource(R.string.CaptureEmailVerification_subscreen, instructions)
    // onCommand is empty, so no command the view model emits through MviScreen is acted on here.
    // Rendering uses only state.value.
    MviScreen(
        viewModel = viewModel,
        onCommand = { }
    ) { state ->
        AppTheme {
            // Unlike the two flows above, disabled is not collected here. It is read with a plain
            // isDisabled() call each time this lambda recomposes.
            showScreen(
                state = state.value,
                onSkip = { viewModel.dispatch(CaptureEmailVerificationAction.SkipTapped) },
                onDelete = { viewModel.dispatch(CaptureEmailVerificationAction.DeleteTapped) },
                onContinue = { viewModel.dispatch(CaptureEmailVerificationAction.ContinueTapped) },
                onFieldFocusChanged = { index ->
                    viewModel.dispatch(CaptureEmailVerificationAction.FieldFocusChanged(index))
                },
                onNumberEntered = { number, index ->
                    if (number != null) {
                        // Only a non-null entry moves focus to the field after this index, if there
                        // is one, and it does so before the action is dispatched. A null entry is
                        // dispatched without any focus change. The index comes from state.code, so
                        // focusRequesters must have an entry for it.
                        focusRequesters.getOrNull(index + 1)?.requestFocus()
                    }
                    viewModel.dispatch(
                        CaptureEmailVerificationAction.NumberEntered(number, index)
                    )
                },
                onNewEmail = { viewModel.dispatch(CaptureEmailVerificationAction.NewEmailTapped) },
                onResendCode = { viewModel.dispatch(CaptureEmailVerificationAction.ResendCodeTaped) },
                onContactCare = { viewModel.dispatch(CaptureEmailVerificationAction.ContactCareTapped) },
                focusRequesters = focusRequesters,
                subtitle = subtitle,
                isSkippable = isSkippable,
                disabled = viewModel.isDisabled()
            )
        }
    }
}

/**
 * Holds no state of its own. Every visual flag comes from state, isSkippable or disabled, and
 * every user action goes out through a callback, so the caller decides what each tap does.
 */
@Composable
fun showScreen(
    state: CaptureEmailVerificationState,
    onSkip: () -> Unit,
    onDelete: () -> Unit,
    onContinue: () -> Unit,
    onFieldFocusChanged: (focusedIndex: Int) -> Unit,
    onNumberEntered: (number: Int?, index: Int) -> Unit,
    onNewEmail: () -> Unit,
    onResendCode: () -> Unit,
    onContactCare: () -> Unit,
    focusRequesters: List<FocusRequester>,
    subtitle: String,
    isSkippable: Boolean,
    disabled: Boolean,
) {
    // Box children all start at the top-left and later children draw over earlier ones. The banner
    // therefore sits under the main column, whose title is pushed down 55dp, and the bottom column
    // is aligned separately to BottomCenter.
    Box(modifier = Modifier.fillMaxSize()) {
        CodeBanner(
            stringResource(R.string.CaptureEmailVerification_banner),
            state.bannerVisibility
        )
        Column {
            // The title is drawn by the shared renderStyledText helper with 16dp side padding,
            // matching the inner column below.
            renderStyledText(
                stringResource(R.string.CaptureEmailVerification_title),
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 55.dp),
                TextAlign.Start
            )
            // Padding on an empty Spacer acts as a 25dp vertical gap between the title and the
            // subtitle block.
            Spacer(modifier = Modifier.padding(top = 25.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // includeFontPadding = false drops Android's extra font padding, so the 5dp bottom
                // padding is the real gap before the link.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(bottom = 5.dp)
                        .clickable { },
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = ThemeAccessors.textSizes.body,
                        color = ThemeAccessors.colors.primaryText,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )

                // The new-email link is hidden while disabled. The contact-care link further down
                // uses the opposite condition, so only one of the two is shown at a time.
                AnimatedVisibility(visible = !disabled) {
                    Text(
                        text = stringResource(R.string.CaptureEmailVerification_new_email),
                        modifier = Modifier
                            .wrapContentWidth()
                            .clickable { onNewEmail() },
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = ThemeAccessors.textSizes.body,
                            color = ThemeAccessors.colors.link,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ThemeAccessors.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }

                // Each field takes weight 1f and aspectRatio 1f, so the fields split the row width
                // equally and stay square. For example, with four code entries the three 16dp gaps
                // (48dp) come off the row width first, and each field gets a quarter of what is
                // left.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // index is captured per field, so each callback reports its own position.
                    // Focus is reported only when a field gains it, not when it loses it.
                    // focusRequesters[index] throws if the list has fewer entries than state.code.
                    state.code.forEachIndexed { index, digit ->
                        DigitField(
                            digit,
                            state.errorVisibility,
                            { onNumberEntered(it, index) },
                            focusRequesters[index],
                            { focused -> if (focused) onFieldFocusChanged(index) },
                            { onDelete() },
                            Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                        )
                    }
                }

                // Uses the same errorVisibility flag that is passed into every DigitField, so the
                // message appears together with the fields' error look.
                AnimatedVisibility(visible = state.errorVisibility) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        // weight(1f) lets the message take the remaining width, which pushes the
                        // warning icon to the row's end.
                        Text(
                            text = stringResource(R.string.CaptureEmailVerification_error),
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontSize = ThemeAccessors.textSizes.caption,
                                color = ThemeAccessors.colors.error,
                                fontWeight = FontWeight.Normal,
                                fontFamily = ThemeAccessors.fonts.primary,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                        // The content description is a fixed English string rather than a string
                        // resource.
                        Image(
                            painter = painterResource(R.drawable.ic_warning),
                            contentDescription = "Warning icon",
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                // Resend code subtext
                Text(
                    text = stringResource(R.string.CaptureEmailVerification_resend_code_subtext),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 25.dp, bottom = 10.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = ThemeAccessors.textSizes.body,
                        color = ThemeAccessors.colors.primaryText,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )

                // The resend button's enabled flag comes from state.resendCodeEnabled, and tapping
                // it dispatches ResendCodeTaped through onResendCode. It is shown regardless of
                // disabled.
                Row {
                    // Resend Code button
                    ResendCountdownButton(
                        60,
                        R.string.CaptureEmailVerification_resend_code,
                        state.resendCodeEnabled,
                        onResendCode
                    )

                    // Contact care link
                    AnimatedVisibility(visible = disabled) {
                        // The prefix and the link are two separately styled spans in one Text, so
                        // both wrap and align as a single paragraph.
                        val contactCareText = buildAnnotatedString {
                            // The trailing space is part of the prefix, so the link never touches
                            // it. The span ranges come from prefix.length. For a 10-character
                            // prefix including the space, the first style covers 0 until 10 and
                            // the link starts at 10.
                            val prefix = stringResource(R.string.CaptureEmailVerification_contact_care) + " "
                            append(prefix)
                            addStyle(
                                SpanStyle(
                                    color = ThemeAccessors.colors.secondaryText,
                                    fontWeight = FontWeight.SemiBold,
                                    textDecoration = TextDecoration.None
                                ),
                                0,
                                prefix.length
                            )
                            // The range end is exclusive, so prefix.length + link.length covers
                            // exactly the appended link text and nothing after it.
                            val link = stringResource(R.string.contact_customer_care)
                            append(link)
                            addStyle(
                                SpanStyle(
                                    color = ThemeAccessors.colors.link,
                                    textDecoration = TextDecoration.Underline
                                ),
                                prefix.length,
                                prefix.length + link.length
                            )
                        }
                        // The whole Text is clickable, not only the link span. No base color is
                        // set in the style, so each part takes its color from its span.
                        Text(
                            text = contactCareText,
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .wrapContentWidth()
                                .clickable { onContactCare() },
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontSize = ThemeAccessors.textSizes.body,
                                fontWeight = FontWeight.Medium,
                                fontFamily = ThemeAccessors.fonts.primary,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                }
            }
        }

        // This column is pinned to the bottom of the Box independently of the content above. If
        // the main column grows tall enough, the two overlap rather than push each other.
        Column(
            modifier = Modifier
                .padding(horizontal = 37.dp)
                .padding(bottom = 40.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Continue button
            TermsButton(
                stringResource(R.string.CaptureEmailVerification_continue),
                { onContinue() },
                Modifier.fillMaxWidth(),
                state.continueEnabled
            )

            // Skip button
            AnimatedVisibility(visible = isSkippable && !disabled) {
                // Skip appears only when the flow allows skipping and the screen is not disabled.
                // Tapping it dispatches SkipTapped.
                Text(
                    text = stringResource(R.string.CaptureEmailVerification_skip),
                    modifier = Modifier
                        .padding(vertical = 22.dp)
                        .clickable { onSkip() },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = ThemeAccessors.textSizes.action,
                        color = ThemeAccessors.colors.primaryText,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}

/**
 * The banner over the screen that says a new code was sent; shown while [visible].
 */
@Composable
fun CodeBanner(text: String, visible: Boolean) {
    // Uses AnimatedVisibility's default enter and exit transitions. The banner spans the full
    // width with the primary color behind white, centered text.
    AnimatedVisibility(visible = visible) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeAccessors.colors.primary)
                .padding(16.dp),
            color = ThemeAccessors.colors.white,
            textAlign = TextAlign.Center,
        )
    }
}
