package com.aa.swipe.capturedenominations.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/**
 * loadingVisibility holds a View visibility constant. Continue is enabled only in
 * DenominationsSelected. Success keeps the loader visible while the next step loads.
 */
sealed class CaptureDenominationsState(
    val continueCtaEnabled: Boolean,
    private val loadingVisibility: Int,
    val denominations: List<ProfileSettingOption> = emptyList(),
) : MviState() {

    /**
     * Initial state with no denominations and disabled continue button.
     */
    object Default : CaptureDenominationsState(
        loadingVisibility = View.GONE,
        continueCtaEnabled = false,
    )

    /**
     * State when denominations have been selected.
     */
    class DenominationsSelected(denominations: List<ProfileSettingOption>) : CaptureDenominationsState(
        loadingVisibility = View.GONE,
        denominations = denominations,
        continueCtaEnabled = true,
    )

    /**
     * State when the view model is saving changes to denominations.
     */
    class SavingDenominations(denominations: List<ProfileSettingOption>) : CaptureDenominationsState(
        loadingVisibility = View.VISIBLE,
        denominations = denominations,
        continueCtaEnabled = false,
    )

    /**
     * State when the view model has saved changes to denominations.
     */
    class Success(denominations: List<ProfileSettingOption>) : CaptureDenominationsState(
        loadingVisibility = View.VISIBLE,
        denominations = denominations,
        continueCtaEnabled = false,
    )
}
