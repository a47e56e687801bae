/*
 * One-off commands for the pronouns screen: open the pronouns list with the setting and the
 * current choices, or skip the step.
 */
package com.aa.swipe.capturePronouns.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CapturePronounsCommand : MviCommand() {
    class ShowPronounsList(
        val profileSetting: ProfileSetting,
        val selectedPronouns: List<ProfileSettingOption>,
    ) : CapturePronounsCommand()
    data object SkipPronouns : CapturePronounsCommand()
}
