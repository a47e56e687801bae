/*
 * Renders the manage-billing screen in Jetpack Compose and turns user taps into
 * ManageBillingAction dispatches on a ManageBillingViewModel. ManageBillingScreen connects the
 * view model through MviScreen and hands each state to ManageBillingContent. Unless the state is
 * Default, that content shows the subscription details, a divider, the payment method and a cancel
 * button. Cancelling is a two-step flow driven by state fields: showConfirmDialog opens the yes/no
 * dialog, and after CancelSubscriptionConfirmed a non-null cancelSubscriptionDialogResult opens
 * the result dialog. Neither dialog hides itself; each one dispatches an action and relies on the
 * view model to clear the state field that shows it.
 */
package com.aa.swipe.billing.manage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import subscriptions.SubscriptionType
import com.aa.swipe.R
import com.aa.swipe.billing.manage.model.ManageBillingAction
import com.aa.swipe.billing.manage.model.ManageBillingState
import com.aa.swipe.billing.manage.vm.ManageBillingViewModel
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.billing.model.PaymentMethod
import com.aa.swipe.network.domains.billing.model.Subscription
import com.elvodex.ui.compose.colorResource
import com.elvodex.ui.compose.iconPainterOrDefault
import com.elvodex.ui.compose.optionalStringResource
import com.elvodex.ui.compose.stringResourceOrEmpty
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows the payment-method heading, the brand icon, a "brand ending lastFour" line and an expiry
 * line. The method may be null, and every field is read through safe calls, so a missing method
 * still lays out instead of throwing.
 */
@Composable
fun PaymentMethodInfo(method: PaymentMethod?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResourceOrEmpty(R.string.payment_method),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            style = TextStyle(
                color = ThemeAccessors.colors.textPrimary,
                fontSize = ThemeAccessors.textSizes.title,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeAccessors.fonts.regular,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // iconPainterOrDefault receives null when either the brand or its iconRes is missing,
            // and it picks the painter in that case.
            Image(
                painter = iconPainterOrDefault(method?.brand?.iconRes),
                contentDescription = "",
                modifier =
                    Modifier.wrapContentSize(),
            )
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 20.dp),
            ) {
                // In a Kotlin string template a null value prints as the text "null". So with no
                // method, the brand part comes from optionalStringResource(null) and the digits
                // part reads "null".
                Text(
                    text = "${optionalStringResource(method?.brand?.nameRes)} ${stringResourceOrEmpty(
                        R.string.payment_method_ending,
                    )} ${method?.lastFour}",
                    modifier = Modifier.wrapContentSize(),
                    style = TextStyle(
                        color = ThemeAccessors.colors.textPrimary,
                        fontSize = ThemeAccessors.textSizes.body,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeAccessors.fonts.regular,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
                // Month and year are printed exactly as stored, with a slash between them and no
                // padding or reformatting. A null method therefore gives "null/null" after the
                // label.
                Text(
                    text = "${stringResourceOrEmpty(R.string.expires)} ${method?.expiryMonth}/${method?.expiryYear}",
                    modifier = Modifier.wrapContentSize(),
                    style = TextStyle(
                        color = ThemeAccessors.colors.textPrimary,
                        fontSize = ThemeAccessors.textSizes.body,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.regular,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
        }
    }
}

/**
 * Reports the result of a cancel attempt. When isCancelled is true, the dialog shows the
 * "cancelled" title and a message naming the plan; when it is false, it shows a generic failure
 * title and message. Tapping outside the dialog and pressing OK both call onDismiss, so the caller
 * decides how the dialog goes away.
 */
@Composable
fun CancelResultDialog(
    isCancelled: Boolean,
    planType: SubscriptionType?,
    onDismiss: () -> Unit,
) {
    val btnColor = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = ThemeAccessors.colors.primary,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.White,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                if (isCancelled) {
                    stringResourceOrEmpty(R.string.cancelled)
                } else {
                    stringResourceOrEmpty(R.string.oops)
                },
                style = TextStyle(
                    color = ThemeAccessors.colors.textPrimary,
                    fontSize = ThemeAccessors.textSizes.dialogTitle,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
        text = {
            Text(
                if (isCancelled) {
                    // Builds the plan phrase for the success message. For example, AffinityElite
                    // gives the subscription label followed by the elite plan name, and a null
                    // planType gives just the subscription label.
                    val plan = planType?.let {
                        "${stringResourceOrEmpty(R.string.subscription)} ${stringResourceOrEmpty(it.getPlanNameResId())}"
                    }
                        ?: stringResourceOrEmpty(R.string.subscription)
                    "${stringResourceOrEmpty(R.string.subscription_cancelled)} $plan ${stringResourceOrEmpty(R.string.next_time)}"
                } else {
                    stringResourceOrEmpty(R.string.subscription_cancel_failed)
                },
                style = TextStyle(
                    color = ThemeAccessors.colors.textPrimary,
                    fontSize = ThemeAccessors.textSizes.dialogBody,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ThemeAccessors.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        },
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                colors = btnColor,
            ) {
                Text(stringResourceOrEmpty(R.string.ok))
            }
        },
        containerColor = colorResource(R.color.dialogBackgroundColor),
    )
}

/**
 * Maps a plan to its display-name string resource. Every value other than AffinityPremium and
 * AffinityElite, including any value added later, falls through to the gold plan name.
 */
fun SubscriptionType.getPlanNameResId(): Int = when (this) {
    SubscriptionType.AffinityPremium -> R.string.premium_plan_name
    SubscriptionType.AffinityElite -> R.string.elite_plan_name
    else -> R.string.gold_plan_name
}

/**
 * Asks the user to confirm cancelling. The slots are crossed: the confirmButton slot shows "No"
 * and calls onCancel, while the dismissButton slot shows "Yes" and calls onConfirm. Tapping
 * outside the dialog also counts as onCancel.
 */
@Composable
fun CancelConfirmDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val btnColor = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = ThemeAccessors.colors.primary,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.White,
    )
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(
                onClick = onCancel,
                colors = btnColor,
            ) {
                Text(stringResourceOrEmpty(R.string.no))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onConfirm,
                colors = btnColor,
            ) {
                Text(stringResourceOrEmpty(R.string.yes))
            }
        },
        title = {
            Text(stringResourceOrEmpty(R.string.cancel_subscription_title))
        },
        text = {
            Text(stringResourceOrEmpty(R.string.cancel_subscription_message))
        },
        containerColor = colorResource(R.color.dialogBackgroundColor),
    )
}

/**
 * Shows the plan title, the billing period, a renewal or expiry sentence and, for a cancelled
 * plan, a notice. Which sentences appear depends on autoRenewing, expiresAt and renewsAt.
 */
@Composable
fun SubscriptionDetails(
    modifier: Modifier,
    planType: SubscriptionType?,
    subscription: Subscription?,
) {
    // A new formatter is built on every recomposition, using the device locale, and produces text
    // such as "Mar 05" followed by a four-digit year. SimpleDateFormat.format accepts a Date or a
    // Number; any other type throws IllegalArgumentException.
    val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    // Only an explicit false counts as cancelled. A null subscription or a null autoRenewing is
    // treated as an active, renewing plan.
    val isCancelled = subscription?.autoRenewing == false
    val expiresAt = subscription?.expiresAt
    val renewsAt = subscription?.renewsAt

    Column(
        modifier = modifier.then(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)),
    ) {
        Text(
            "${stringResourceOrEmpty(
                R.string.subscription,
            )} ${optionalStringResource(planType?.getPlanNameResId())}",
            style = TextStyle(
                color = ThemeAccessors.colors.textPrimary,
                fontSize = ThemeAccessors.textSizes.title,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeAccessors.fonts.regular,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        // StringBuilder.append writes "null" for a null value, so a missing period shows as
        // "null". Inside the safe-call chain, subscription is already known to be non-null, which
        // is why labelResId can read subscription.billingPeriod directly.
        val planPriceText = buildString {
            append(stringResourceOrEmpty(R.string.plan_billing))
            append(" ")
            append(subscription?.billingPeriod?.toInt())
            append(" ")
            append(optionalStringResource(subscription?.billingPeriodUnit?.labelResId(subscription.billingPeriod)))
        }
        Text(
            text = planPriceText,
            modifier = Modifier.wrapContentSize().padding(top = 20.dp),
            style = TextStyle(
                color = ThemeAccessors.colors.textPrimary,
                fontSize = ThemeAccessors.textSizes.body,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeAccessors.fonts.regular,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        // Chooses the info sentence. A cancelled plan with expiresAt gives "active until <date>".
        // Any other plan with renewsAt gives "renews for $price on <date>". Otherwise the text is
        // the recurring form. A cancelled plan without expiresAt falls into the second or third
        // case, but the check below hides that text.
        val infoText = when {
            isCancelled && expiresAt != null ->
                "${stringResourceOrEmpty(R.string.plan_active_until_subscription)} ${sdf.format(expiresAt)}."

            renewsAt != null ->
                buildString {
                    append(stringResourceOrEmpty(R.string.plan_renews_for))
                    // A dollar sign is hard-coded in front of the price, and the price is appended
                    // as stored, with no currency formatting.
                    append(" $")
                    append(subscription?.price)
                    append(" ")
                    append(stringResourceOrEmpty(R.string.plan_on_date))
                    append(" ")
                    append(sdf.format(renewsAt))
                    append(".")
                }

            else -> {
                buildString {
                    append(stringResourceOrEmpty(R.string.plan_renews_for))
                    append(" $")
                    append(subscription?.price)
                    append(" ")
                    append(stringResourceOrEmpty(R.string.plan_renews_recurring))
                    append(".")
                }
            }
        }
        // Hides the sentence in exactly one case: a cancelled plan without expiresAt. In that case
        // infoText would wrongly describe a renewal.
        if (!isCancelled || expiresAt != null) {
            Text(
                text = infoText,
                modifier = Modifier.wrapContentSize().padding(top = 20.dp),
                style = TextStyle(
                    color = ThemeAccessors.colors.textPrimary,
                    fontSize = ThemeAccessors.textSizes.body,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ThemeAccessors.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
        // Builds the cancelled notice from parts 1 and 4, with part 4 in bold. When renewsAt is
        // known, part 2, the renewal date in bold and part 3 are inserted between them.
        if (isCancelled) {
            val annotated = buildAnnotatedString {
                append(stringResourceOrEmpty(R.string.plan_renewal_cancelled_info_1))
                if (renewsAt != null) {
                    append(" ")
                    append(stringResourceOrEmpty(R.string.plan_renewal_cancelled_info_part_2))
                    append(" ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(sdf.format(renewsAt))
                    }
                    append(" ")
                    append(stringResourceOrEmpty(R.string.plan_renewal_cancelled_info_part_3))
                }
                append(" ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResourceOrEmpty(R.string.plan_renewal_cancelled_info_part_4))
                }
                append(".")
            }
            Text(
                text = annotated,
                modifier = Modifier.wrapContentSize().padding(top = 20.dp),
                style = TextStyle(
                    color = ThemeAccessors.colors.textPrimary,
                    fontSize = ThemeAccessors.textSizes.body,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ThemeAccessors.fonts.regular,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}

/**
 * Connects the view model to the UI through MviScreen, passing null for its second and third
 * arguments. Inside the same content lambda it draws the screen, then whichever dialogs the
 * current state asks for, so the dialogs are composed after the screen.
 */
@Composable
fun ManageBillingScreen(
    viewModel: ManageBillingViewModel,
    commandHandler: (command: MviCommand) -> Unit,
) {
    MviScreen(
        viewModel,
        null,
        null,
        commandHandler,
    ) { state ->
        ManageBillingContent(
            state = state.value,
            onClose = { viewModel.dispatch(ManageBillingAction.ToolbarBackPressed) },
            onCancelSub = { viewModel.dispatch(ManageBillingAction.CancelSubscriptionCTAPressed) },
        )

        // The confirm dialog stays on screen for as long as showConfirmDialog is true. Both of its
        // buttons only dispatch actions, so the view model must clear the flag for the dialog to
        // close.
        if (state.value.showConfirmDialog) {
            CancelConfirmDialog(
                onConfirm = {
                    viewModel.dispatch(ManageBillingAction.CancelSubscriptionConfirmed)
                },
                onCancel = {
                    viewModel.dispatch(ManageBillingAction.CancelSubscriptionDialogClosed)
                },
            )
        }

        // A non-null result both shows the result dialog and chooses between its success and
        // failure text. The plan name comes from state.type.
        state.value.cancelSubscriptionDialogResult?.let { result ->
            CancelResultDialog(
                isCancelled = result,
                planType = state.value.type,
                onDismiss = {
                    viewModel.dispatch(ManageBillingAction.CancelResultDialogClosed)
                },
            )
        }
    }
}

/**
 * Lays out the toolbar and, for any state other than Default, the billing details and the cancel
 * button. onClose and onCancelSub only forward taps to the caller.
 */
@Composable
fun ManageBillingContent(
    state: ManageBillingState,
    onClose: () -> Unit,
    onCancelSub: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ThemeAccessors.colors.background,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                IconButton(onClick = onClose) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    text = stringResourceOrEmpty(R.string.manage_billing),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = TextStyle(
                        color = ThemeAccessors.colors.textPrimary,
                        fontSize = ThemeAccessors.textSizes.body,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeAccessors.fonts.regular,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
            // A Default state shows only the toolbar. Any other state reads type, subscription,
            // paymentMethod and cancelCtaEnabled from the base state type.
            when (state) {
                is ManageBillingState.Default -> Unit

                else -> {
                    SubscriptionDetails(
                        modifier = Modifier.padding(top = 32.dp),
                        state.type,
                        state.subscription,
                    )
                    // The divider colour is read here, during composition, and captured, because
                    // the draw lambda below runs later at draw time.
                    val dividerColour = ThemeAccessors.colors.divider
                    // Thin divider line drawn along the top edge
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp)
                            .drawWithCache {
                                // The padding comes before drawWithCache, so this rect spans the
                                // width inside the 16dp side insets. It is 0.5dp tall and sits
                                // between 32dp gaps above and below, even though the Box itself
                                // has no content height.
                                onDrawBehind {
                                    drawRect(
                                        color = dividerColour,
                                        size = Size(size.width, 0.5.dp.toPx()),
                                    )
                                }
                            },
                    )
                    PaymentMethodInfo(state.paymentMethod)
                    // When cancelCtaEnabled is false, both the label and the border use the
                    // cancelDisabled colour, and the click handler below is switched off.
                    val cancelCtaEnabledColour =
                        if (state.cancelCtaEnabled) ThemeAccessors.colors.cancelEnabledText else ThemeAccessors.colors.cancelDisabled
                    val borderColour =
                        if (state.cancelCtaEnabled) ThemeAccessors.colors.primary else ThemeAccessors.colors.cancelDisabled
                    // weight(1f) makes this Box take the rest of the column's height, and
                    // wrapContentHeight(Alignment.Bottom) pins the 55dp button to the bottom of
                    // that space, 86dp above the bottom edge. clip comes before border and
                    // clickable, so the touch ripple stays inside the rounded shape.
                    Box(
                        modifier = Modifier.weight(1f).wrapContentHeight(Alignment.Bottom)
                            .padding(start = 45.dp, end = 45.dp, bottom = 86.dp)
                            .widthIn(min = ButtonDefaults.MinWidth)
                            .height(55.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(30.dp))
                            .border(2.dp, borderColour, RoundedCornerShape(30.dp))
                            .clickable(enabled = state.cancelCtaEnabled) {
                                onCancelSub.invoke()
                            },
                    ) {
                        // Kotlin's uppercase() uses invariant-locale rules, so the label casing
                        // does not follow the device language.
                        Text(
                            text = stringResourceOrEmpty(R.string.cancel_subscription).uppercase(),
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = cancelCtaEnabledColour,
                                fontSize = ThemeAccessors.textSizes.body,
                                fontWeight = FontWeight.Normal,
                                fontFamily = ThemeAccessors.fonts.regular,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                    }
                }
            }
        }
    }
}
