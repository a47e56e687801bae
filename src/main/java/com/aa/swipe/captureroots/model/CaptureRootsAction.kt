package com.aa.swipe.captureroots.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureRootsAction : MviAction() {
    /** The member asked for the list of roots. */
    object DisplayRootsSelected : CaptureRootsAction()

    /** The member's choice from the list replaces the earlier one. */
    class NewRootsSelected(val roots: List<ProfileSettingOption>) : CaptureRootsAction()

    object ContinueCtaSelected : CaptureRootsAction()

    object SkipButtonSelected : CaptureRootsAction()
}
