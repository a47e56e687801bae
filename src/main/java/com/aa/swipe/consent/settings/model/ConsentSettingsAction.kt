/*
 * Actions of the consent categories page. Allowing all and switching a category each take two
 * steps: the tap, then a confirmed action that carries the chosen value.
 */
package com.aa.swipe.consent.settings.model

import android.widget.CompoundButton
import com.aa.swipe.mvi.vm.MviAction
import consentcategory.ConsentCategory

/** What the consent categories page asks of its view model. */
sealed class ConsentSettingsAction : MviAction() {
    object AllowAll : ConsentSettingsAction()
    object RefuseAll : ConsentSettingsAction()
    object AllowAllConfirmed : ConsentSettingsAction()
    class PersonalizeCategory(val category: ConsentCategory?) : ConsentSettingsAction()
    /**
     * The category may be null here, but ToggleCategoryConfirmed needs one, and the switch itself
     * travels with the action.
     */
    class ToggleCategory(val category: ConsentCategory?, val button: CompoundButton) : ConsentSettingsAction()
    class ToggleDoNotSellCategory(val button: CompoundButton) : ConsentSettingsAction()
    class ToggleCategoryConfirmed(val category: ConsentCategory, val allowPermissions: Boolean) : ConsentSettingsAction()
    class DoNotSellToggleCategoryConfirmed(val allowPermissions: Boolean) : ConsentSettingsAction()
}
