package consentpartner

/** A partner within a consent category and the user's consent to it; a row of ConsentPartners. */
data class ConsentPartner(
    val id: String,
    val name: String,
    val categoryId: String,
    val required: Boolean,
    val editable: Boolean,
    var userConsent: Boolean,
) {
    /** What the partner does with the data, loaded from its own table. */
    var metadata: List<PartnerItem> = arrayListOf()

    val isAllowed: Boolean get() = userConsent

    /** Only a partner that is not required and is editable can be switched. */
    val isConfigurable: Boolean get() = editable && !required
}
