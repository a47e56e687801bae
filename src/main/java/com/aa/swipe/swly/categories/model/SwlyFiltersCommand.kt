/*
 * One-off instructions to the filter screen: show categories with a first page of likes and their
 * total, append a page, open the global filter with its current distance and age bounds, close it,
 * open the elite card, or show an error.
 */
package com.aa.swipe.swly.categories.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.interactions.model.Connection

sealed class SwlyFiltersCommand : MviCommand() {
    data class ShowUsersAndCategories(
        val categories: List<Category>,
        val users: List<Connection>,
        val likesInCategory: Int,
    ) : SwlyFiltersCommand()
    data class AddUsersToBottom(val users: List<Connection>) : SwlyFiltersCommand()
    data class ShowGlobalFilters(val maxDistance: Float?, val minAge: Int?, val maxAge: Int?) : SwlyFiltersCommand()
    object CloseGlobalFilters : SwlyFiltersCommand()
    object NavigateToEliteCard : SwlyFiltersCommand()
    object ShowErrorDialog : SwlyFiltersCommand()
}
