/*
 * Renders the intention-capture screen: an optional logo and header, a subheader, a list of
 * bordered radio options and a continue button. CaptureIntentionScreen collects the view model's
 * state flow and passes each snapshot to CaptureIntentionContent, which draws one RadioOption per
 * entry in intentOptions. Taps go back to the view model as dispatched actions: choosing an option
 * sends RadioButtonSelected with that option's id, and the button sends ContinueTapped. The
 * highlighted option lives in local composition state, while the button's enabled flag comes from
 * the view model state.
 */
package capture.intention.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.aa.swipe.R
import com.aa.swipe.captureintention.viewmodel.CaptureIntentionViewModel
import com.aa.swipe.onboarding.ui.compose.renderSecondaryText
import com.aa.swipe.onboarding.ui.compose.renderStyledText
import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.aa.swipe.captureintention.model.CaptureIntentionAction
import com.aa.swipe.captureintention.model.CaptureIntentionState
import com.aa.swipe.onboarding.ui.compose.TermsButton
import com.aa.swipe.onboarding.ui.compose.renderSelectableIcon
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import registration.AccountRegistrationType

/**
 * Screen for capturing the user's intention.
 */
@Composable
fun CaptureIntentionScreen(
    viewModel: CaptureIntentionViewModel,
    isEnabled: Boolean,
    isLandscape: Boolean,
) {
    // collectAsState subscribes to the state flow, so each new state emitted by the view model
    // recomposes this screen with the latest snapshot.
    val uiState by viewModel.state.collectAsState()
    // Header and subheader are centered in landscape, start-aligned otherwise
    val alignment = if (isLandscape) Alignment.Center else Alignment.CenterStart
    // Only the header receives textAlign; the subheader is positioned solely by its Box's
    // contentAlignment.
    val textAlign = if (isLandscape) TextAlign.Center else TextAlign.Start
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(R.dimen.horizontal_padding),
                top = dimensionResource(R.dimen.vertical_padding),
                end = dimensionResource(R.dimen.horizontal_padding),
            ),
    ) {
        // The logo is drawn only when logoVisibility equals 0. Any other value omits it entirely,
        // so the header moves up instead of leaving a gap. When shown, it is a fixed 178 by 61 dp
        // image centered horizontally.
        if (uiState.logoVisibility == 0) {
            Image(
                painter = painterResource(R.drawable.swipeiconwithtext),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 178.dp,
                        height = 61.dp,
                    )
                    .align(Alignment.CenterHorizontally)
            )
        }
        // The header follows the same rule: it is composed only when headerVisibility equals 0.
        if (uiState.headerVisibility == 0) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = alignment
            ) {
                // The horizontal_padding dimension is reused here as vertical space above and
                // below the header.
                renderStyledText(
                    stringResource(
                        R.string.capture_intention_header),
                    Modifier
                        .padding(
                            top = dimensionResource(R.dimen.horizontal_padding),
                            bottom = dimensionResource(R.dimen.horizontal_padding),
                        ),
                    textAlign
                )
            }
        }
        // Unlike the logo and header, the subheader has no visibility check and is always shown.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = alignment
        ) {
            renderSecondaryText(
                stringResource(
                    R.string.capture_intention_subheader),
                Modifier
                    .padding(
                        bottom = dimensionResource(R.dimen.horizontal_padding),
                    ),
            )
        }
        // The screen's isEnabled flag arrives here as the isOnboarding parameter and decides which
        // option starts out selected.
        CaptureIntentionContent(
            viewModel,
            uiState,
            isEnabled,
        )
    }
}

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
internal fun CaptureIntentionContent(
    viewModel: CaptureIntentionViewModel,
    state: CaptureIntentionState,
    isOnboarding: Boolean,
) {
    // During onboarding the social option starts out selected; otherwise nothing is selected.
    var selectedOption by remember {
        // remember computes the initial value only once, so a later change to isOnboarding does
        // not reset the selection. The initial value is never dispatched; the view model hears of
        // a choice only when the user taps an option.
        mutableIntStateOf(
            if (isOnboarding) {
                AccountRegistrationType.Social.id
            } else {
                0
            },
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each option is matched by userAttributeOptionId. For example, during onboarding
            // selectedOption starts at Social.id, so an option with that id is highlighted.
            // Outside onboarding it starts at 0, so nothing is highlighted unless an option has id
            // 0. An empty intentOptions list leaves just the spacer and the button.
            for (option in state.intentOptions) {
                // The click updates local state first, so the highlight moves right away, and then
                // reports the new id to the view model.
                RadioOption(
                    selected = selectedOption == option.userAttributeOptionId,
                    onClick = {
                        selectedOption = option.userAttributeOptionId
                        viewModel.dispatch(CaptureIntentionAction.RadioButtonSelected.create(option.userAttributeOptionId))
                    },
                    title = stringResource(option.titleResId),
                    subTitle = stringResource(option.subTitleResId),
                )
                // This spacer follows every option, including the last, so the button sits below
                // space_2 plus space_9.
                Spacer(Modifier.height(dimensionResource(id = R.dimen.space_2)))
            }
            Spacer(Modifier.height(dimensionResource(id = R.dimen.space_9)))
            // The enabled flag is read from the view model's continueEnabled, not from the local
            // selectedOption. Whether a tap can enable the button therefore depends on how the
            // view model handles RadioButtonSelected.
            TermsButton(
                onClick = { viewModel.dispatch(CaptureIntentionAction.ContinueTapped) },
                text = stringResource(id = R.string.continue_button_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .height(dimensionResource(id = R.dimen.continue_button_height)),
                enabled = state.continueEnabled,
            )
        }
    }
}

@Composable
fun RadioOption(
    selected: Boolean,
    onClick: () -> Unit,
    title: String,
    subTitle: String,
) {
    // Modifier order matters here. clickable comes before border and padding, so the tap target
    // and ripple cover the whole bordered box. padding comes last, so it is applied inside the
    // border.
    val optionModifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .border(
            width = 1.dp,
            color = colorResource(id = R.color.grey_very_light),
            shape = RoundedCornerShape(16.dp),
        )
        .padding(
            vertical = dimensionResource(id = R.dimen.option_padding),
            horizontal = dimensionResource(id = R.dimen.option_padding),
        )

    // Title and subtitle share one padding modifier, which keeps both lines indented by the same
    // amount.
    val textModifier = Modifier
        .padding(
            horizontal = dimensionResource(id = R.dimen.space_3),
            vertical = dimensionResource(id = R.dimen.space_1_3),
        )

    Row(
        modifier = optionModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the icon does not need. This keeps the
        // icon at the end of the row and makes long text wrap rather than push the icon out.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // With includeFontPadding turned off, the font adds no extra top or bottom padding.
            // Vertical spacing then comes only from textModifier.
            Text(
                text = title,
                modifier = textModifier,
                style = TextStyle(
                    color = ThemeAccessors.colors.titleColor,
                    fontSize = ThemeAccessors.sizes.titleSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.textStyleSet,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Text(
                text = subTitle,
                modifier = textModifier,
                style = TextStyle(
                    color = ThemeAccessors.colors.subtitleColor,
                    fontSize = ThemeAccessors.sizes.subtitleSize,
                    fontFamily = ThemeAccessors.fonts.textStyleSet,
                    lineHeight = 21.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
        // The icon gets the same onClick as the row, so tapping the icon has the same effect as
        // tapping anywhere else on the option.
        renderSelectableIcon(
            selected = selected,
            onClick = onClick,
            selectedIcon = R.drawable.selectable_icon_selected,
            unselectedIcon = R.drawable.selectable_icon_unselected,
        )
    }
}
