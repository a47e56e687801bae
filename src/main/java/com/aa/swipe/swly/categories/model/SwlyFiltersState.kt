package com.aa.swipe.swly.categories.model

import com.aa.swipe.mvi.vm.MviState

/** Whether the list of likes is loading (the pull-to-refresh spinner shows) or shows its content. */
sealed class SwlyFiltersState(val isLoading: Boolean) : MviState() {
    object LoadingState : SwlyFiltersState(true)
    object ContentState : SwlyFiltersState(false)
}
