/*
 * Holds one boost option's display values, including start and end indices for bold text.
 */
package app.boost

data class BoostOptionModel(
    val id: String,
    val title: String,
    val subTitle: String,
    val highlightBackground: Boolean,
    val bannerText: String,
    val consumableCount: Int,
    val startIndexBold: Int,
    val endIndexBold: Int,
)
