/*
 * Describes one package for display, combining its PackageIdentifierModel, price texts kept as
 * strings, an immutable list of FeatureModel entries and a rate card category.
 */
package app.offer

import kotlinx.collections.immutable.ImmutableList
import app.premium.ratecard.RateCardCategory

data class PackageModel(
    val id: PackageIdentifierModel,
    val count: String,
    val type: String,
    val price: String,
    val strikethroughPrice: String,
    val priceDesc: String,
    val highlightDesc: String,
    val features: ImmutableList<FeatureModel>,
    val ctaText: String,
    val disclaimer: String,
    val category: RateCardCategory,
)
