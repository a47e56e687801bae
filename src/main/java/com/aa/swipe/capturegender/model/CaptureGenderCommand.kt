package com.aa.swipe.capturegender.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureGenderCommand : MviCommand() {
    /** Opens the list of [profileSetting]'s specific gender identities with [selectedIdentities] checked. */
    class BeMoreSpecific(val profileSetting: ProfileSetting, val selectedIdentities: List<ProfileSettingOption>) : CaptureGenderCommand()
}
