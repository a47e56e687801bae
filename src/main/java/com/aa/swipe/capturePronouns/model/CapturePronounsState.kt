/*
 * States of the pronouns step. loadingVisibility is a View visibility constant that is VISIBLE
 * only while loading or saving; Continue is enabled only when PronounsLoaded holds at least one
 * pronoun.
 */
package com.aa.swipe.capturePronouns.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CapturePronounsState(
    val pronouns: List<ProfileSettingOption>? = null,
    val continueCtaEnabled: Boolean = false,
    val loadingVisibility: Int = View.GONE,
) : MviState() {
    data object Loading : CapturePronounsState(loadingVisibility = View.VISIBLE)
    class PronounsLoaded(pronouns: List<ProfileSettingOption>) :
        CapturePronounsState(pronouns, continueCtaEnabled = pronouns.isNotEmpty())
    data object SavingPronouns : CapturePronounsState(loadingVisibility = View.VISIBLE)
    data object Success : CapturePronounsState()
}
