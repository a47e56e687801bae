package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * One visibility option's row: its title (with its label, e.g. the plan that unlocks it) and description, and a
 * radio button that is checked while it is the selected option; a locked option shows "Locked". The whole row takes the tap.
 */
@Composable
fun ActivityPermissionRequest(
    title: String,
    label: String?,
    description: String,
    isSelected: Boolean,
    isLocked: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = listOfNotNull(title, label).joinToString("  "),
                style = TextStyle(color = ThemeAccessors.colors.textPrimary, fontSize = ThemeAccessors.fontSizes.large, fontWeight = FontWeight.SemiBold),
            )
            Text(
                text = description,
                style = TextStyle(color = ThemeAccessors.colors.textSecondary, fontSize = ThemeAccessors.fontSizes.small),
            )
        }
        if (isLocked) {
            Text(text = "Locked", style = TextStyle(color = ThemeAccessors.colors.textDisabled, fontSize = ThemeAccessors.fontSizes.small))
        } else {
            RadioButton(selected = isSelected, onClick = onClick)
        }
    }
}
