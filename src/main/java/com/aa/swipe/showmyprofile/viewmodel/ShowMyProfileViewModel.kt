/*
 * Tracks which gender radio button the user checked and, once continue is tapped, writes the
 * matching Gender to AppSessionStore and emits Submitted. chosenGender carries the choice from
 * selection to submission.
 */
package com.aa.swipe.showmyprofile.viewmodel

import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.R
import com.aa.swipe.showmyprofile.model.ShowMyProfileAction
import com.aa.swipe.showmyprofile.model.ShowMyProfileState

class ShowMyProfileViewModel : MviViewModel<ShowMyProfileState>(ShowMyProfileState.Idle(false)) {
    private var chosenGender: Int? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ShowMyProfileAction.OnRadioButtonChecked -> onGenderSelected(action.value)
            is ShowMyProfileAction.OnContinueTapped -> submitGender()
            else -> Unit
        }
    }

    fun submitGender() {
        // If continue is tapped before a recognised button is checked, or Gender.fromValue can't
        // map the value, state stays unchanged.
        val genderValue = chosenGender ?: return
        val gender = Gender.fromValue(genderValue) ?: return

        AppSessionStore.gender = gender
        setState(ShowMyProfileState.Submitted(gender))
    }

    fun onGenderSelected(value: Int) {
        when (value) {
            R.id.show_my_profile_men_radio_button -> {
                chosenGender = Gender.MALE.value
            }

            R.id.show_my_profile_women_radio_button -> {
                chosenGender = Gender.FEMALE.value
            }
        }

        // Idle(true) is emitted even for an unrecognised id, which leaves chosenGender as it was.
        setState(ShowMyProfileState.Idle(true))
    }
}
