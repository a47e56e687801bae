package com.aa.swipe.settings.profilevisibility.model

import com.aa.swipe.mvi.vm.MviState
import visibility.ProfileVisibility
import visibilityoptions.VisibilityOption

/**
 * The member's stored [visibility], the [options] offered, the one [selectedVisibility] on screen (saved on
 * leaving), and whether the stealth-mode upsell shows.
 */
data class ProfileVisibilityState(
    val visibility: ProfileVisibility?,
    val options: List<VisibilityOption>,
    val selectedVisibility: ProfileVisibility? = null,
    val shouldShowUpsell: Boolean = false,
) : MviState()
