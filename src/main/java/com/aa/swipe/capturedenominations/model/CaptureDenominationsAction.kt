package com.aa.swipe.capturedenominations.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureDenominationsAction : MviAction() {
    /** The member asked for the list of denominations. */
    object DisplayDenominationsSelected : CaptureDenominationsAction()

    /** The member's choice from the list replaces the earlier one. */
    class NewDenominationsSelected(val denominations: List<ProfileSettingOption>) : CaptureDenominationsAction()

    object ContinueSelected : CaptureDenominationsAction()
}
