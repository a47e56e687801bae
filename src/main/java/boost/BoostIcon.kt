/*
 * Draws a round boost badge: a Box filled with the theme's icon background color in a circle,
 * holding the boost drawable centered and tinted with the theme's icon tint. The caller sizes the
 * circle through one modifier and the image through the other, and the preview shows both in use.
 */
package boost

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * The check is suppressed because neither modifier parameter is named modifier or given a default.
 */
@SuppressLint("ModifierParameter")
@Composable
fun BoostIcon(backgroundSizeModifier: Modifier, foregroundSizeModifier: Modifier) {
    // The background is chained after the caller's modifier, so the fill covers whatever size the
    // caller set, shaped by CircleShape.
    Box(
        modifier = backgroundSizeModifier.then(
            Modifier
                .background(ThemeAccessors.colors.iconBackground(), CircleShape)
        )
    ) {
        // The 21 by 32 dp size comes after the caller's modifier in the chain, so a size set
        // there, such as the preview's 22 by 34 dp, takes precedence.
        Image(
            painterResource(R.drawable.ic_boost_nudge),
            contentDescription = "Boost icon",
            modifier = foregroundSizeModifier
                .align(Alignment.Center)
                .width(21.dp)
                .height(32.dp),
            colorFilter = ColorFilter.tint(ThemeAccessors.colors.iconTint()),
        )
    }
}

@Preview
@Composable
fun BoostIconPreview() {
    BoostIcon(
        Modifier.size(65.dp),
        Modifier.size(22.dp, 34.dp)
    )
}
