/*
 * A value-equal bundle of one package's identifiers, where refId may be null.
 */
package app.offer

data class PackageIdentifierModel(
    val sku: String,
    val offerId: String,
    val key: Int,
    val refId: String?
)
