/*
 * Holds display data for one offer feature, where timerEndDate may be null.
 */
package app.offer

import androidx.compose.ui.unit.Dp
import model.CountdownDate

data class FeatureModel(
    val logo: Int,
    val logoHeight: Dp,
    val title: String,
    val subTitle: String,
    val timerEndDate: CountdownDate?,
    val imageUrl: String
)
