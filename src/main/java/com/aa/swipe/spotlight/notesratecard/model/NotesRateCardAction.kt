/*
 * Rate card inputs: close, the redirect CTA, and a package tap, which carries the package and an
 * Activity that may be null.
 */
package com.aa.swipe.spotlight.notesratecard.model

import android.app.Activity
import app.premium.ratecard.RateCardPackage
import com.aa.swipe.mvi.vm.MviAction

sealed class NotesRateCardAction : MviAction() {
    data object Close : NotesRateCardAction()
    data class GemPackageClicked(val activity: Activity?, val pack: RateCardPackage) : NotesRateCardAction()
    data object RedirectCtaClicked : NotesRateCardAction()
}
