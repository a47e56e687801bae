package com.aa.swipe.network.domains.counts.provider

import com.aa.swipe.network.domains.counts.model.Counts
import kotlinx.coroutines.flow.StateFlow

/**
 * Source of the nav bar's badge counts.
 */
interface CountsProvider {
    fun countsFlow(): StateFlow<Counts>

    /** Loads the counts again. */
    fun refresh()

    /** Applies a local change (e.g. an item seen) before the next refresh. */
    fun updateCounts(update: (Counts) -> Counts)
}
