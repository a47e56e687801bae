/*
 * Draws a Material 3 button over a blurred layer of its own shape and color, giving it a soft
 * halo. The outer Box takes the caller's modifier and centers its children. The backdrop matches
 * that Box's size and is filled with the same color and shape before blurring, and the Button is
 * then drawn on top.
 */
package com.elvodex.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * BlurredEdgeTreatment.Unbounded lets the blur spread past the backdrop's bounds instead of
 * clipping it at the edges.
 */
@Composable
fun CardButton(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    shape: Shape = RoundedCornerShape(32.dp),
    contentPadding: PaddingValues = PaddingValues(24.dp, 16.dp),
    blurRadius: Dp = 20.dp,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Blurred backdrop filling the area behind the button
        Box(
            modifier = Modifier
                .matchParentSize()
                .blur(blurRadius, blurRadius, BlurredEdgeTreatment.Unbounded)
                .background(containerColor, shape)
        )
        // Declared after the backdrop, so it draws on top. It reuses shape and containerColor, so
        // the halo follows its outline. Only the Button receives onClick; the backdrop handles no
        // clicks.
        Button(
            onClick = onClick,
            shape = shape,
            colors = ButtonDefaults.buttonColors().copy(
                containerColor = containerColor
            ),
            contentPadding = contentPadding,
            content = content
        )
    }
}
