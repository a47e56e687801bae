/*
 * Screen states for the capture-intention screen. Each state fixes the option list, whether
 * Continue is enabled, and the header's visibility and gravity plus the logo's visibility, using
 * View and Gravity constants.
 */
package com.aa.swipe.captureintention.model

import android.view.Gravity
import android.view.View
import app.intent.IntentOption
import com.aa.swipe.mvi.vm.MviState

sealed class CaptureIntentionState(
    val intentOptions: List<IntentOption>,
    val continueEnabled: Boolean,
    val headerVisibility: Int,
    val headerGravity: Int,
    val logoVisibility: Int,
): MviState() {
    class Loaded(
        intentOptions: List<IntentOption>,
        headerSubHeaderAlignmentOnCenter: Boolean,
        enabled: Boolean,
        headerVisibility: Int,
        gravity: Int,
        logoVisibility: Int
    ) : CaptureIntentionState(
        intentOptions,
        enabled,
        headerVisibility,
        gravity,
        logoVisibility,
    )

    /**
     * Before any options exist, the list is empty, Continue is disabled, and both the header and
     * the logo are GONE.
     */
    data object Loading: CaptureIntentionState(
        intentOptions = emptyList(),
        continueEnabled = false,
        headerVisibility = View.GONE,
        headerGravity = Gravity.CENTER,
        logoVisibility = View.GONE,
    )

    /**
     * Once a choice is made, the options are cleared and Continue is disabled, while the header
     * and logo layout values come from the caller unchanged.
     */
    class IntentionSelected(
        headerVisibility: Int,
        gravity: Int,
        logoVisibility: Int
    ): CaptureIntentionState(
        intentOptions = emptyList(),
        continueEnabled = false,
        headerVisibility = headerVisibility,
        headerGravity = gravity,
        logoVisibility = logoVisibility
    )
}
