package consentpartner

/** One piece of information about a partner; a row of ConsentPartnersMetadataEntity. */
data class PartnerItem(
    val id: Int,
    val partnerId: String,
    val name: String,
    val description: String,
    val url: String,
) {
    /** The link the row shows under the text; tapping it opens [url]. */
    val logo: String get() = url
}
