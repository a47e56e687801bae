/*
 * Binding function that copies the view model's current redirect texts into the redirect view and
 * wires its click to dispatch the redirect action.
 */
@file:JvmName("NotesRedirectCtaViewKt")

package com.aa.swipe.spotlight.notesratecard.view

import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel

fun NotesRedirectCtaView.bindRedirectCta(viewModel: NotesRateCardViewModel?) {
    // Data binding passes null until a view model is set.
    viewModel ?: return
    // This reads a one-time snapshot, so later state changes do not reach these fields unless the
    // binding runs again.
    val state = viewModel.state.value
    this.redirectButtonTitle.value = state.redirectTitle
    this.redirectButtonSubTitle.value = state.redirectSubTitle
    this.redirectUpgradeText.value = state.redirectBottomText
    this.redirectButtonOnClick.value = { viewModel.dispatch(NotesRateCardAction.RedirectCtaClicked) }
}
