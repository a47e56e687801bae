/*
 * Holds a shared, read-only flow of lower-cased phrases. Each call to load() starts a fetch on the
 * IO context in a new scope, and the list is replaced only when the response succeeds.
 */
package com.aa.swipe.conversation.areyousure.repo

import app.dispatchers.DispatcherProvider
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The phrases the offensive-message warning looks for, loaded once from the backend (lower case). */
class OffensivePhrasesManager(
    private val scope: DispatcherProvider,
    private val interactionsRepo: InteractionsRepository,
) {
    private val phrases = MutableStateFlow<List<String>>(emptyList())
    val offensivePhrases: StateFlow<List<String>> get() = phrases

    fun load() {
        CoroutineScope(scope.ioContext()).launch {
            val response = interactionsRepo.getOffensivePhrases()
            if (response.isSuccessful) {
                // A successful response with no data or no phrases sets an empty list. A failed
                // one leaves the previous value, which is the empty list until the first success.
                phrases.value = response.data?.phrases.orEmpty().map { it.lowercase() }
            }
        }
    }
}
