package com.aa.swipe.showmyprofile.viewmodel

import com.aa.swipe.main.CurrentGenderProvider
import com.aa.swipe.mvi.vm.BaseViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.Gender
import com.affinityapps.yuzu.R
import jg.ShowMyProfileAction
import jg.ShowMyProfileState

class ShowMyProfileViewModel : BaseViewModel<ShowMyProfileState>(ShowMyProfileState.Idle(false)) {
    /**
     * Stays null until a recognised radio button is selected.
     */
    private var chosenGender: Int? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ShowMyProfileAction.GenderSelected -> onGenderSelected(action.viewId)
            is ShowMyProfileAction.Submit -> submitGender()
            else -> Unit
        }
    }

    fun submitGender() {
        // Submitting before any selection changes neither the gender nor the state.
        val genderValue = chosenGender ?: return
        val gender = Gender.fromValue(genderValue)

        // The provider is updated before Submitted is published.
        CurrentGenderProvider.setGender(gender)
        publishState(ShowMyProfileState.Submitted(gender))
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

        // Published for any view id, including ones matching neither button, which leave
        // chosenGender unchanged.
        publishState(ShowMyProfileState.Idle(true))
    }
}
