/*
 * Shows a vertical list of features, one row per entry. Each row has a check icon and the
 * feature's title in the theme's semibold caption style. The rows follow the order of the given
 * list.
 */
package com.aa.swipe.ratecard.ui.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import kotlinx.collections.immutable.ImmutableList
import app.offer.FeatureModel

@Composable
fun showFeatures(features: ImmutableList<FeatureModel>) {
    // Rows end up 8dp apart: 4dp from spacedBy plus each row's own 4dp top padding. The first row
    // sits 12dp below the column's edge (8dp vertical padding plus 4dp).
    Column(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        features.forEach { featureModel ->
            key(featureModel.logo) {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every row draws the same check drawable; the feature's logo is used only as
                    // the key above.
                    Image(
                        painter = painterResource(id = R.drawable.featurelist_check),
                        contentDescription = "Feature List check.",
                    )
                    // With includeFontPadding off, the extra font padding is dropped, so the text
                    // lines up vertically with the icon.
                    Text(
                        text = featureModel.title,
                        modifier = Modifier.padding(start = 10.dp),
                        style = TextStyle(
                            fontSize = ThemeAccessors.textSizes.caption,
                            color = ThemeAccessors.colors.textPrimary,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ThemeAccessors.fonts.regular,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                    )
                }
            }
        }
    }
}
