package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import visibility.ProfileVisibility
import visibilityoptions.VisibilityOption

/**
 * Composable function that displays a list of visibility options.
 *
 * @param hintText The hint text to display.
 * @param items The list of visibility options.
 * @param selectedVisibility The currently selected visibility option.
 * @param onItemClick The callback to execute when an unlocked item is clicked.
 * @param modifier The modifier applied to the column.
 * @param onLockClick The callback to execute when a locked item is clicked.
 */
@Composable
fun VisibilityOptions(
    hintText: String,
    items: List<VisibilityOption>,
    selectedVisibility: ProfileVisibility?,
    onItemClick: (ProfileVisibility) -> Unit,
    modifier: Modifier,
    onLockClick: () -> Unit,
) {
    // Hint first, then the options list, both centred horizontally within the caller's modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The hint is clamped to one ellipsized line. Turning off font padding keeps the 16dp gap
        // below it at exactly 16dp.
        Text(
            text = hintText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = ThemeAccessors.colors.textSecondary,
                fontSize = ThemeAccessors.fontSizes.medium,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeAccessors.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )

        Spacer(modifier = Modifier.padding(top = 16.dp))

        // Use `LazyColumn` for vertical scrolling
        LazyColumn {
            // Adds one row per option in list order. An empty list shows only the hint.
            addItems(items, selectedVisibility, onItemClick, onLockClick)
        }
    }
}

/**
 * A row is marked selected when its visibility equals selectedVisibility, so null selects no row
 * and options sharing a visibility would all show as selected.
 */
private fun LazyListScope.addItems(
    items: List<VisibilityOption>,
    selectedVisibility: ProfileVisibility?,
    onItemClick: (ProfileVisibility) -> Unit,
    onLockClick: () -> Unit,
) {
    // List items from the provided list of options
    items(items) { option ->
        ActivityPermissionRequest(
            stringResource(id = option.titleRes),
            option.labelRes?.let { stringResource(id = it) },
            stringResource(id = option.descriptionRes),
            selectedVisibility == option.visibility,
            option.isLocked,
            {
                // Locked options open the lock flow instead of being selected
                if (!option.isLocked) {
                    // The option's visibility is passed back, not its position in the list.
                    onItemClick(option.visibility)
                } else {
                    // A locked option never reaches onItemClick, so tapping it cannot change the
                    // selection from here.
                    onLockClick()
                }
            },
        )
    }
}
