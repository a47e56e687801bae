/*
 * Shows a boost selection dialog driven by an MVI view model. BoostSelectionScreen dispatches a
 * Start action carrying the source, then feeds each state's title and options into
 * BoostSelectionDialog. The dialog places an icon preview above a rounded sheet using
 * IconBodyLayoutPolicy. Taps outside both dispatch EmptySpaceTapped, while a shared no-op
 * clickable swallows taps on the icon and sheet. OptionsList builds a styled subtitle for each
 * option and passes it to OptionRow, whose click dispatches BoostSelected with that option;
 * commands from the view model go to the caller's handler.
 */
package com.aa.swipe.boost.ui.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import boost.BoostIconPreview
import app.boost.BoostOptionModel
import com.aa.swipe.main.BoostSource
import com.aa.swipe.mvi.view.MviScreen
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ui.compose.theme.BackgroundFill
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import com.aa.swipe.ui.compose.theme.themedBackground
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one option as a rounded card, with an optional banner pinned over its top-end corner.
 * Selection changes only the fill colour and the border width (2dp when selected, 1dp otherwise);
 * the border colour stays the same.
 */
@Composable
private fun OptionRow(
    selected: Boolean,
    title: String,
    subTitle: AnnotatedString,
    bannerText: String,
    onClick: () -> Unit,
) {
    Box {
        // Background and border come before clickable, and padding comes last. The click area
        // therefore covers the whole card, including its 24dp/15dp inner padding, and only the
        // text is inset.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = if (selected) ThemeAccessors.colors.selectedOptionBackground() else Color.Transparent,
                        shape = RoundedCornerShape(16.dp),
                    ).border(
                        width = if (selected) 2.dp else 1.dp,
                        color = ThemeAccessors.colors.optionBorder(),
                        shape = RoundedCornerShape(16.dp),
                    ).clickable(onClick = onClick)
                    .padding(horizontal = 24.dp, vertical = 15.dp),
        ) {
            Text(
                text = title,
                style =
                    TextStyle(
                        color = ThemeAccessors.colors.primaryText(),
                        fontSize = ThemeAccessors.textSizes.optionTitle(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = ThemeAccessors.fonts.primary(),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
            Text(
                text = subTitle,
                modifier =
                    Modifier.padding(top = 4.dp),
                style =
                    TextStyle(
                        color = ThemeAccessors.colors.primaryText(),
                        fontSize = ThemeAccessors.textSizes.body(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = ThemeAccessors.fonts.primary(),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }
        // An empty bannerText adds no banner at all, rather than drawing an empty pill.
        if (bannerText.isNotEmpty()) {
            // Aligned to the card's top-end corner, then shifted 21dp left and 6dp up, so the
            // banner rides over the card's top edge.
            Box(
                modifier =
                    Modifier
                        .offset { IntOffset(-21.dp.roundToPx(), -6.dp.roundToPx()) }
                        .background(
                            color = ThemeAccessors.colors.bannerBackground(),
                            shape = RoundedCornerShape(12.dp),
                        ).align(Alignment.TopEnd),
            ) {
                Text(
                    text = bannerText,
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
                    style =
                        TextStyle(
                            color = ThemeAccessors.colors.bannerContent(),
                            fontSize = ThemeAccessors.textSizes.caption(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = ThemeAccessors.fonts.primary(),
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )
            }
        }
    }
}

/**
 * Puts a heading on a sheet with 32dp top corners, followed by one OptionRow per option in list
 * order. Each row's click reports its own option back to onBoostClick.
 */
@Composable
private fun OptionsList(
    title: String,
    options: ImmutableList<BoostOptionModel>,
    onBoostClick: (BoostOptionModel) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .themedBackground(
                    BackgroundFill(ThemeAccessors.colors.sheetBackground()),
                    RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier =
                Modifier
                    .padding(top = 66.dp),
            style =
                TextStyle(
                    color = ThemeAccessors.colors.primaryText(),
                    fontSize = ThemeAccessors.textSizes.heading(),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ThemeAccessors.fonts.primary(),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
        )
        // 32dp side padding and a 40dp bottom margin; each row also adds its own 16dp spacer above
        // itself.
        Column(
            modifier =
                Modifier
                    .padding(start = 32.dp, top = 32.dp, end = 32.dp, bottom = 40.dp)
                    .fillMaxWidth(),
        ) {
            // key(option.id) ties each remembered subtitle to its option's identity, so reordering
            // the list keeps each cached string with its own option.
            options.forEach { option ->
                key(option.id) {
                    // These values are read outside the remember block and captured by it each time
                    // the string is built.
                    val boldSize = ThemeAccessors.textSizes.body()
                    val boldFontFamily = ThemeAccessors.fonts.primary()
                    val boldColor = ThemeAccessors.colors.primaryText()
                    // The subtitle is rebuilt when the id, subtitle text, bold range or theme
                    // values change.
                    val subTitle =
                        remember(
                            option.id,
                            option.subTitle,
                            option.startIndexBold,
                            option.endIndexBold,
                            boldColor,
                            boldSize,
                            boldFontFamily,
                        ) {
                            // Builds the plain subtitle and then bolds one range over it. Example:
                            // startIndexBold 6 and endIndexBold 9 bold the characters at indices
                            // 6, 7 and 8, because the end is exclusive.
                            buildAnnotatedString {
                                append(option.subTitle)
                                // Any negative startIndexBold, such as -1, means no bold range and
                                // leaves the subtitle plain.
                                if (option.startIndexBold > -1) {
                                    addStyle(
                                        style =
                                            SpanStyle(
                                                color = boldColor,
                                                fontSize = boldSize,
                                                fontWeight = FontWeight.Bold,
                                                fontFamily = boldFontFamily,
                                            ),
                                        option.startIndexBold,
                                        option.endIndexBold,
                                    )
                                }
                            }
                        }
                    // This gap comes before every row, including the first, so the first row sits
                    // 32dp + 16dp below the heading.
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    OptionRow(
                        selected = option.highlightBackground,
                        title = option.title,
                        subTitle = subTitle,
                        bannerText = option.bannerText,
                        onClick = { onBoostClick(option) },
                    )
                }
            }
        }
    }
}

/**
 * Wraps the icon and the options sheet in one layout. The layout's own clickable dismisses the
 * dialog, and the children cover it with taps that do nothing.
 */
@Composable
private fun BoostSelectionDialog(
    title: String,
    options: ImmutableList<BoostOptionModel>,
    onDismiss: () -> Unit,
    onBoostClick: (BoostOptionModel) -> Unit,
) {
    // A single interaction source is shared by the dismiss clickable and the swallowing
    // clickables. Indication is null everywhere, so no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // Swallows taps on the icon and the sheet so they don't dismiss the dialog.
    val emptySpaceClickable =
        remember {
            // Remembered so the same modifier instance is reused across recompositions instead of
            // a new clickable being built each time.
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {},
            )
        }

    // Child order matters: IconBodyLayoutPolicy measures the first child as the icon and the
    // second as the body, so swapping these boxes would swap their roles.
    Layout(
        content = {
            Box(
                Modifier
                    .wrapContentSize()
                    .then(emptySpaceClickable),
            ) {
                BoostIconPreview()
            }

            Box(
                emptySpaceClickable,
            ) { OptionsList(title, options, onBoostClick) }
        },
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onDismiss,
                ),
        measurePolicy = IconBodyLayoutPolicy,
    )
}

@Composable
fun BoostSelectionScreen(
    viewModel: BoostSelectionViewModel,
    source: BoostSource,
    commandHandler: (MviCommand) -> Unit,
) {
    // onStart sends Start(source) to the view model. Each state emission recomposes the dialog
    // with the current title and options.
    MviScreen(
        viewModel = viewModel,
        onStart = { viewModel.dispatch(BoostSelectionAction.Start(source)) },
        onCommand = commandHandler,
    ) { state ->
        BoostSelectionDialog(
            title = state.value.title,
            options = state.value.options,
            onDismiss = { viewModel.dispatch(BoostSelectionAction.EmptySpaceTapped) },
            onBoostClick = { option -> viewModel.dispatch(BoostSelectionAction.BoostSelected(option)) },
        )
    }
}
