/*
 * Defines the states of the gender capture screen as a closed set. Each subclass fixes the three
 * shared flags (loading, continue button and show-my-profile toggle) through the base constructor,
 * so any state exposes them without a type check.
 */
package com.aa.swipe.capturegender.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureGenderState(
    val loadingVisible: Boolean = false,
    val continueButtonEnabled: Boolean = true,
    val showMyProfileToggle: Boolean = false
) : MviState() {

    class Loading : CaptureGenderState(loadingVisible = true, continueButtonEnabled = false)

    /**
     * Continue is enabled only when an initial choice exists. The toggle shows only for a
     * non-empty identities string, so both null and "" give false.
     */
    class GendersLoaded(
        val genderOptions: List<ProfileSettingOption>,
        val specificGenderIdentityOptions: List<ProfileSettingOption>,
        val initialChoice: Int? = null,
        val initialSelectedGenderIdentities: String? = null,
        val showMyProfileToGenderInitialChoice: Int? = null
    ) : CaptureGenderState(
        continueButtonEnabled = initialChoice != null,
        showMyProfileToggle = (initialSelectedGenderIdentities?.length ?: 0) > 0
    )

    class GenderSelected(
        val genderId: Int,
    ) : CaptureGenderState(loadingVisible = false, continueButtonEnabled = true)

    class NoGenderIdentitiesSelected : CaptureGenderState(continueButtonEnabled = false, showMyProfileToggle = false)

    class GenderIdentitiesReturned(
        val identitityNames: String,
        val showMyProfileToGender: Gender? = null,
    ) : CaptureGenderState(continueButtonEnabled = true, showMyProfileToggle = true)

    /**
     * Continue stays disabled once the gender is saved, and loading stays hidden by the base
     * default.
     */
    class GenderSaved(
        val genderUpdated: Boolean,
        val identitiesUpdated: Boolean,
        val screenFinishing: Boolean
    ) : CaptureGenderState(continueButtonEnabled = false)
}
