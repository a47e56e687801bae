/*
 * Actions from the pronouns step: open the list, continue, skip, or replace the chosen pronouns
 * with a new list.
 */
package com.aa.swipe.capturePronouns.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CapturePronounsAction : MviAction() {
    data object DisplayPronounsSelected : CapturePronounsAction()
    data object ContinueCtaSelected : CapturePronounsAction()
    data object SkipClicked : CapturePronounsAction()
    class NewPronounSelected(val pronouns: List<ProfileSettingOption>) : CapturePronounsAction()
}
