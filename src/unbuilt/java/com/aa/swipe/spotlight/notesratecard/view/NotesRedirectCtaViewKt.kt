package com.aa.swipe.spotlight.notesratecard.view

import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel

/**
 * Copies a one-time snapshot of the state. Later state changes show only if this is called again.
 */
fun NotesRedirectCtaView.bindRedirectCta(viewModel: NotesRateCardViewModel) {
    val state = viewModel.state.value
    this.redirectButtonTitle.value = state.redirectCtaTitle
    this.redirectButtonSubTitle.value = state.redirectCtaSubTitle
    this.redirectUpgradeText.value = state.ctaDividerText
    this.redirectButtonOnClick.value = { viewModel.dispatch(NotesRateCardAction.RedirectCtaClicked) }
}
