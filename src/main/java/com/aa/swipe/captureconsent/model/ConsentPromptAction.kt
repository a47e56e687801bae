/*
 * The two choices on the consent prompt: accept every consent, or personalize them.
 */
package com.aa.swipe.captureconsent.model

import com.aa.swipe.mvi.vm.MviAction

sealed class ConsentPromptAction : MviAction() {
    object AcceptAllCtaSelected : ConsentPromptAction()
    object PersonalizeCtaSelected : ConsentPromptAction()
}
