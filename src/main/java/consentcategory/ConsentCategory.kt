package consentcategory

import android.content.Context
import androidx.core.content.ContextCompat
import com.aa.swipe.R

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

    /** The title a category's row shows. */
    val title: String get() = name

    /** The row's switch shows whether the user allows the category. */
    val isChecked: Boolean get() = allowNewTrackers

    /** Only a category that is not required and is editable can be switched. */
    val isEditable: Boolean get() = editable && !required

    /** A category the user can switch shows its status next to the switch. */
    val isHighlighted: Boolean get() = isEditable

    /** The do-not-sell row: its switch works only for a category the user can switch. */
    val enableForUser: Boolean get() = isEditable

    /** The do-not-sell row shows the choice when the user has allowed the category. */
    val showOnSettings: Boolean get() = allowNewTrackers

    val alreadyConsented: Boolean get() = allowNewTrackers

    val inlineText: CharSequence get() = description

    fun getStatusText(context: Context?, categories: List<ConsentCategory>?): String? =
        context?.getString(if (allowNewTrackers) R.string.consent_status_allowed else R.string.consent_status_refused)

    fun getStatusColor(context: Context?): Int =
        context?.let { ContextCompat.getColor(it, if (allowNewTrackers) R.color.consent_status_allowed else R.color.consent_status_refused) } ?: 0

    fun getConsentIconColorResource(context: Context?): Int = getStatusColor(context)

    /** The names of the other categories the user allows, which this one follows. */
    fun getListIndicesEnableCategory(context: Context?, categories: List<ConsentCategory>?): String =
        categories.orEmpty().filter { it.id != id && !it.required && it.allowNewTrackers }.joinToString(", ") { it.name }
}
