/*
 * Routes each MVI command from the SWLY filters flow to the matching fragment action. It first
 * checks that the collecting coroutine is still active. It then dispatches on the command type:
 * show users and categories, append users, open or dismiss the global filter sheet, open the elite
 * rate card, or show an error.
 */
package com.aa.swipe.swly

import android.view.View
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swly.categories.model.SwlyFiltersCommand
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import app.premium.ratecard.SourceEvent

/**
 * Collector for the MVI commands of the SWLY filters.
 * Handles all command types and forwards actions into the fragment.
 */
class SwlyCommandCollector(
    private val fragment: SeeWhoLikedYouFragment,
) : FlowCollector<MviCommand> {
    override suspend fun emit(value: MviCommand) {
        // Throws CancellationException once the collector's job is cancelled, so no UI work runs
        // afterwards.
        currentCoroutineContext().ensureActive()
        when (value) {
            is SwlyFiltersCommand.ShowUsersAndCategories -> {
                // An empty category list leaves the category strip as it was; it does not hide it.
                if (value.categories.isNotEmpty()) {
                    fragment.swlyFiltersAdapter.setCategories(value.categories)
                    fragment.binding.swlyCategories.root.visibility = View.VISIBLE
                }
                fragment.onConnectionsLoaded(value.users.toList(), value.likesInCategory)
                // postValue delivers on the main thread, so resetting the new-likes counter works
                // from any thread.
                fragment.newLikesCount.postValue(0)
            }
            is SwlyFiltersCommand.AddUsersToBottom -> {
                fragment.swlyAdapter.addUsers(value.users)
            }
            is SwlyFiltersCommand.ShowGlobalFilters -> {
                fragment.showFilterBottomSheet(value.maxDistance, value.minAge, value.maxAge)
            }
            is SwlyFiltersCommand.CloseGlobalFilters -> {
                fragment.bottomSheetDialog.dismiss()
            }
            is SwlyFiltersCommand.NavigateToEliteCard -> {
                fragment.showEliteRateCard(SourceEvent.SWLY_M4_GLOBAL_FILTER)
            }
            is SwlyFiltersCommand.ShowErrorDialog -> {
                fragment.showErrorDialog()
            }
        }
    }
}
