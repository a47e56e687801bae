/*
 * The only command of the denominations step; it gives the screen a setting and the member's
 * current choices to show as a list.
 */
package com.aa.swipe.capturedenominations.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureDenominationsCommand : MviCommand() {
    /** Opens the list of [profileSetting]'s options with [selectedDenominations] checked. */
    class ShowDenominationsList(
        val profileSetting: ProfileSetting,
        val selectedDenominations: List<ProfileSettingOption>,
    ) : CaptureDenominationsCommand()
}
