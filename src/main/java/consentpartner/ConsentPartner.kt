package consentpartner

/** A partner within a consent category and the user's consent to it; a row of ConsentPartners. */
data class ConsentPartner(
    val id: String,
    val name: String,
    val categoryId: String,
    val required: Boolean,
    val editable: Boolean,
    var userConsent: Boolean,
)
