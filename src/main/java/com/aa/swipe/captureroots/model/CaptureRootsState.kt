/*
 * Screen states of the roots step; each one fixes whether continue is enabled and whether the
 * loader is visible.
 */
package com.aa.swipe.captureroots.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/** Continue is enabled once roots are chosen; the loader shows while they are saved. */
sealed class CaptureRootsState(
    val continueCtaEnabled: Boolean,
    val loadingVisibility: Int,
    val roots: List<ProfileSettingOption> = emptyList(),
) : MviState() {
    object Default : CaptureRootsState(continueCtaEnabled = false, loadingVisibility = View.GONE)

    /**
     * Continue is on only for a non-empty choice, so clearing every root turns it off again.
     */
    class RootsSelected(roots: List<ProfileSettingOption>) : CaptureRootsState(roots.isNotEmpty(), View.GONE, roots)

    class SavingRoots(roots: List<ProfileSettingOption>) : CaptureRootsState(false, View.VISIBLE, roots)

    /**
     * Like SavingRoots: the button is off and the loader is shown.
     */
    class Success(roots: List<ProfileSettingOption>) : CaptureRootsState(false, View.VISIBLE, roots)
}
