package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The occupation step's text field: shows [occupationTxt], reports each edit through [updateOccupationTxt] and
 * shows [textHint] while empty.
 */
@Composable
fun OccupationTextField(
    occupationTxt: String,
    updateOccupationTxt: (String) -> Unit,
    textHint: String,
    singleLine: Boolean,
) {
    TextField(
        value = occupationTxt,
        onValueChange = updateOccupationTxt,
        placeholder = { Text(textHint) },
        singleLine = singleLine,
        modifier = Modifier.fillMaxWidth(),
    )
}
