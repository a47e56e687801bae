package consentcategory

/** A category of data use the user can consent to; a row of ConsentCategories. */
data class ConsentCategory(
    val id: String,
    val name: String,
    val description: String,
    val required: Boolean,
    val editable: Boolean,
    var allowNewTrackers: Boolean,
    val allowNewTrackersEditable: Boolean,
) {
    /** The category's partners, loaded from their own table. */
    var partners: List<consentpartner.ConsentPartner> = arrayListOf()
}
