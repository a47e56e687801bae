/*
 * Shows a 24 dp tappable icon that swaps between two drawable resources by the selected flag and
 * reports taps through onClick.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun renderSelectableIcon(
    selected: Boolean,
    onClick: () -> Unit,
    selectedIcon: Int,
    unselectedIcon: Int,
    contentDescription: String? = null
) {
    // The tap area is the fixed 24 dp square, and the Box centers the image inside it.
    val modifier = Modifier
        .size(24.dp)
        .clickable {
            onClick()
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The drawable is chosen on each recomposition, e.g. selected = true draws selectedIcon.
        // No state is held here, so the caller must change selected in onClick to switch icons.
        Image(
            painter = painterResource(
                id = if (selected) selectedIcon else unselectedIcon
            ),
            contentDescription = contentDescription
        )
    }
}
