/*
 * Draws a themed, horizontally scrolling row: an underlined preferences link and a "|" divider,
 * followed by one rounded button per filter. Callers supply the list and two callbacks. A tap
 * comes back either as a plain preferences call or as an Int callback that carries the tapped
 * filter's id. A filter's isActive flag sets both its button fill and its label colour.
 */
package com.aa.swipe.swiper.view.advancedfilter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import app.advancedfilters.AdvancedFilterModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The opt-in is required because LocalOverscrollConfiguration is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdvancedFilters(
    filters: ImmutableList<AdvancedFilterModel>,
    onPreferencesClick: () -> Unit,
    onFilterClick: (Int) -> Unit
) {
    AppTheme {
        // Disables the overscroll effect of the row
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            FilterListContent(filters, onPreferencesClick, onFilterClick)
        }
    }
}

@Composable
private fun FilterListContent(
    filters: ImmutableList<AdvancedFilterModel>,
    onPreferencesClick: () -> Unit,
    onFilterClick: (Int) -> Unit
) {
    // The row padding is the button icon spacing plus 8dp on each side; the gaps between items
    // come from the spacers inside each item.
    LazyRow(
        modifier = Modifier.padding(horizontal = ButtonDefaults.IconSpacing + 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The preferences link is one fixed item keyed by its string resource id. Its own content
        // type keeps Compose from reusing its slot for filter buttons.
        item(key = R.string.preferences, contentType = "Preferences") {
            PreferencesContent(onPreferencesClick)
        }
        // Keying by filter id lets Compose keep each button's state when the list changes order.
        // LazyRow requires keys to be unique, so filter ids must not repeat.
        items(
            count = filters.size,
            key = { index -> filters[index].id },
            contentType = { "Advanced Filters" }
        ) {
            FilterItemContent(
                filters = filters,
                index = it,
                onFilterClick = onFilterClick
            )
        }
    }
}

@Composable
private fun PreferencesContent(onPreferencesClick: () -> Unit) {
    Text(
        text = stringResource(R.string.preferences),
        modifier = Modifier.clickable(onClick = onPreferencesClick),
        textDecoration = TextDecoration.Underline,
        style = TextStyle(
            fontSize = ThemeAccessors.fontSizes.body,
            color = ThemeAccessors.colors.primaryText,
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeAccessors.fonts.primary,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )

    // This 8dp gap separates the link from the divider that ends the preferences item.
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = "|",
        style = TextStyle(
            fontSize = ThemeAccessors.fontSizes.body,
            color = ThemeAccessors.colors.primaryText,
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeAccessors.fonts.primary,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

@Composable
private fun FilterItemContent(
    filters: ImmutableList<AdvancedFilterModel>,
    index: Int,
    onFilterClick: (Int) -> Unit
) {
    // This leading gap puts 8dp before every button, including the first one after the divider.
    Spacer(modifier = Modifier.width(8.dp))
    Button(
        onClick = { onFilterSelected(onFilterClick, filters, index) },
        shape = RoundedCornerShape(38.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (filters[index].isActive) {
                ThemeAccessors.colors.selectedBackground
            } else {
                Color.Transparent
            }
        ),
        border = BorderStroke(1.dp, ThemeAccessors.colors.buttonBorder)
    ) {
        FilterLabelContent(filters, index)
    }
}

@Composable
private fun FilterLabelContent(
    filters: ImmutableList<AdvancedFilterModel>,
    index: Int
) {
    Text(
        text = filters[index].name,
        style = TextStyle(
            fontSize = ThemeAccessors.fontSizes.body,
            color = if (filters[index].isActive) {
                ThemeAccessors.colors.selectedText
            } else {
                ThemeAccessors.colors.disabledPrimaryText
            },
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeAccessors.fonts.primary,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Reports the filter's id rather than its position. For example, a filter at index 2 with id 17
 * makes the callback receive 17.
 */
private fun onFilterSelected(
    onFilterClick: (Int) -> Unit,
    filters: ImmutableList<AdvancedFilterModel>,
    index: Int
) {
    onFilterClick.invoke(filters[index].id)
}
