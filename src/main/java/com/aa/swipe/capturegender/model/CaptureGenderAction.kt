package com.aa.swipe.capturegender.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Sealed, so a when over actions can cover every case without an else branch.
 */
sealed class CaptureGenderAction : MviAction() {

    /** User tapped on 'Be more specific' */
    object OnBeMoreSpecificTapped : CaptureGenderAction()

    /** User checked a radio button for the gender the profile is shown to */
    class OnShowMyProfileToGenderOptionChecked(val value: Int) : CaptureGenderAction() {
        companion object {
            @JvmStatic
            fun createRadioButtonChecked(value: Int): OnShowMyProfileToGenderOptionChecked =
                OnShowMyProfileToGenderOptionChecked(value)
        }
    }

    /** User checked a gender identity radio button */
    class OnGenderIdentityOptionChecked(val value: Int) : CaptureGenderAction() {
        companion object {
            @JvmStatic
            fun createRadioButtonChecked(value: Int): OnGenderIdentityOptionChecked =
                OnGenderIdentityOptionChecked(value)
        }
    }

    /** User selected specific gender identity options */
    class SpecificGenderIdentityOptionsSelected(val genderIdentityValues: List<Int>) : CaptureGenderAction()

    /** Gender data should be saved */
    class SaveGender(val screenFinishing: Boolean) : CaptureGenderAction() {
        companion object {
            /**
             * Same pattern: a static factory for Java callers.
             */
            @JvmStatic
            fun create(screenFinishing: Boolean): SaveGender = SaveGender(screenFinishing)
        }
    }

}
