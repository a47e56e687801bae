/*
 * Describes the select-prompt screen as three states, each fixing the visibility of the spinner,
 * the prompt list and the title, along with the items and title text to show. Loading shows only
 * the spinner, since 0 is the value of View.VISIBLE, and has no items. Loaded shows the list and
 * title. Error hides the list, keeps the title and carries no items.
 */
package com.aa.swipe.prompts.selectprompt.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.Prompts

sealed class SelectPromptState(val loadingSpinnerVisibility: Int,
                               val selectPromptVisibility: Int,
                               val titleVisibility: Int,
                               val promptsItems: List<Prompts>,
                               val selectPromptTitle: String?) : MviState() {
    object SelectPromptLoading : SelectPromptState(0, View.GONE, View.GONE, listOf(), "")
    class SelectPromptLoaded(selectedPromptTitle: String?, promptsItems: List<Prompts>)
        : SelectPromptState(loadingSpinnerVisibility = View.GONE, selectPromptVisibility = View.VISIBLE, titleVisibility = View.VISIBLE,
            selectPromptTitle = selectedPromptTitle, promptsItems = promptsItems)

    class SelectPromptError(selectedPromptTitle: String?)
        : SelectPromptState(loadingSpinnerVisibility = View.GONE, selectPromptVisibility = View.GONE, titleVisibility = View.VISIBLE,
            selectPromptTitle = selectedPromptTitle, promptsItems = listOf())
}
