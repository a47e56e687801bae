package com.aa.swipe.settings.profilevisibility.model

import com.aa.swipe.mvi.vm.MviAction
import visibility.ProfileVisibility

/** What the member does on the profile visibility screen, and the screen's start and stop. */
sealed class ProfileVisibilityAction : MviAction() {
    class VisibilityClicked(val visibility: ProfileVisibility) : ProfileVisibilityAction()
    data object BackClicked : ProfileVisibilityAction()
    data object LockedClicked : ProfileVisibilityAction()
    data object UpsellCtaClicked : ProfileVisibilityAction()
    data object OnStart : ProfileVisibilityAction()
    data object OnStop : ProfileVisibilityAction()
}
