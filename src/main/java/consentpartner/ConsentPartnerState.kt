package consentpartner

import consentcategory.ConsentCategory

/** States of a partner's page; those holding the partner give the page its text and switch. */
abstract class ConsentPartnerState(val partner: ConsentPartner? = null) {
    class Initial : ConsentPartnerState()
    class Loaded(partner: ConsentPartner, val items: List<PartnerItem>) : ConsentPartnerState(partner)
    class SaveEnabled(partner: ConsentPartner) : ConsentPartnerState(partner)
    class ReturnToCategory(partner: ConsentPartner, parent: ConsentCategory) : ConsentPartnerState(partner) {
        val categoryId: String = parent.id
    }

    val text: String? get() = partner?.name
    val isChecked: Boolean get() = partner?.userConsent ?: false
    val isClickable: Boolean get() = partner?.isConfigurable ?: false
}

/** What a partner's page is told to do. */
abstract class ConsentPartnerCommand {
    object Idle : ConsentPartnerCommand()
    class OpenUrl(val url: String) : ConsentPartnerCommand()
    class ShowConsentDialog(val button: android.widget.CompoundButton, val userConsent: Boolean) : ConsentPartnerCommand()
}
