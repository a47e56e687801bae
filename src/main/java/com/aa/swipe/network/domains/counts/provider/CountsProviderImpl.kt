/*
 * Keeps the counts in one MutableStateFlow that every collector shares. refresh fetches on the io
 * scope without blocking the caller, and updateCounts edits the value in place.
 */
package com.aa.swipe.network.domains.counts.provider

import app.dispatchers.DispatcherProvider
import com.aa.swipe.network.domains.counts.model.Counts
import com.aa.swipe.network.domains.counts.service.CountsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The app's badge counts, loaded from the counts service; a failed load keeps the counts shown.
 */
class CountsProviderImpl(
    private val service: CountsService,
    private val scopeManager: DispatcherProvider,
) : CountsProvider {
    /**
     * Starts at all-zero Counts, so the badges stay empty until a fetch returns data.
     */
    private val counts = MutableStateFlow(Counts())

    override fun countsFlow(): StateFlow<Counts> = counts.asStateFlow()

    override fun refresh() {
        scopeManager.io.launch {
            // Replaces the whole value, so this overwrites any local edit made through
            // updateCounts.
            service.fetchCounts().data?.let { counts.value = it }
        }
    }

    override fun updateCounts(update: (Counts) -> Counts) {
        // update retries on a concurrent change, so the function may run more than once.
        counts.update(update)
    }
}
