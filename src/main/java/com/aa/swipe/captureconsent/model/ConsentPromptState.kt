/*
 * Pairs each consent-prompt state with View visibility constants, so that either the loading
 * indicator or the content is visible, never both.
 */
package com.aa.swipe.captureconsent.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

sealed class ConsentPromptState(
    val loadingVisibility: Int,
    val contentVisibility: Int
) : MviState() {

    object Loading : ConsentPromptState(
        loadingVisibility = View.VISIBLE,
        contentVisibility = View.GONE
    )

    object ConsentLoaded : ConsentPromptState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE
    )
}
