/*
 * User inputs the capture-intent screen sends to its view model: four button presses with no data,
 * each a singleton, an education choice that carries a checked id, and an option pick that carries
 * the chosen setting option.
 */
package com.aa.swipe.onboarding.intent.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureIntentAction : MviAction() {

    data object ContinueButtonSelected : CaptureIntentAction()
    data object SkipButtonSelected : CaptureIntentAction()
    data object DoneButtonSelected : CaptureIntentAction()
    data object DismissButtonSelected : CaptureIntentAction()
    class EducationButtonSelected(val checkedId: Int) : CaptureIntentAction()
    class IntentOptionSelected(val selectedOption: ProfileSettingOption) : CaptureIntentAction()

    companion object {
        /**
         * Lets Java code build this action through a static call.
         */
        @JvmStatic
        fun getEducationButtonSelectedAction(checkedId: Int): EducationButtonSelected {
            return EducationButtonSelected(checkedId)
        }
    }
}
