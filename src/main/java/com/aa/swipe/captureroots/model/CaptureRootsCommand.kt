/*
 * Commands of the roots step: open the option list with the current choice checked, or skip the
 * step.
 */
package com.aa.swipe.captureroots.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureRootsCommand : MviCommand() {
    /** Opens the list of [profileSetting]'s options with [selectedRoots] checked. */
    class ShowRootsList(val profileSetting: ProfileSetting, val selectedRoots: List<ProfileSettingOption>) : CaptureRootsCommand()

    /**
     * An object, so it carries no roots.
     */
    object Skip : CaptureRootsCommand()
}
