package consentcategory

import android.widget.CompoundButton
import com.aa.swipe.mvi.vm.MviAction
import consentpartner.ConsentPartner

/**
 * A switch of a consent category's screen turned on while consents are geofenced.
 */
sealed class ConsentCategoryIntent : MviAction() {
    class CategoryToggleIntent(val isChecked: Boolean, val switch: CompoundButton) : ConsentCategoryIntent()
    class PartnerToggleIntent(val partner: ConsentPartner, val switch: CompoundButton, val isChecked: Boolean) : ConsentCategoryIntent()
}
