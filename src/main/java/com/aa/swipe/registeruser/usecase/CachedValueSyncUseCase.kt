package com.aa.swipe.registeruser.usecase

import com.aa.swipe.session.manager.SessionManager

/**
 * Base use case that caches local values and submits them when session is available.
 *
 * @param T The cached value type.
 * @param session Session dependency used to determine whether user is authenticated.
 */
abstract class CachedValueSyncUseCase<T : Any>(
    private val session: SessionManager
) {

    /**
     * Values are keyed by keyFor, so a value whose key is already present replaces the older one.
     * mutableMapOf keeps insertion order.
     */
    private val cachedValue = mutableMapOf<String, T>()

    /**
     * Caches a single value by implementation-defined key.
     *
     * @param value The value to cache.
     */
    fun addCachedValue(value: T?) {
        // Null is ignored, so submitValue(null) only retries what is already cached.
        value?.let { cachedValue[keyFor(it)] = it }
    }

    /**
     * Returns an immutable snapshot of currently cached values keyed by implementation key.
     * @return Map<String, T>
     */
    fun getCachedValues(): Map<String, T> {
        return cachedValue.toMap()
    }

    /**
     * Caches [value] and immediately attempts a batch sync of all cached values.
     *
     * @param value Value to cache and submit.
     * @return Boolean True when all cached values were successfully submitted.
     */
    suspend fun submitValue(value: T?): Boolean {
        addCachedValue(value)
        return syncCachedValues()
    }

    /**
     * Submits all cached values in one batch when session is active.
     *
     * Behavior:
     * - Returns false when cached values are empty.
     * - Returns false when session is not logged in.
     * - Clears cached values only when `sendBatch` returns success.
     * - Keeps cached values when `sendBatch` returns failure for retry later.
     *
     * @return Boolean True only after successful batch submit.
     */
    suspend fun syncCachedValues(): Boolean {
        // An empty cache returns false, which callers cannot tell apart from a failed send.
        if (cachedValue.isEmpty()) return false
        if (!session.isLoggedIn()) return false

        // The values are copied into a list before the suspending call, so sendBatch gets a fixed
        // list rather than a live view of the map.
        val sent = cachedValue.toMap()
        val values = sent.values.toList()
        val success = sendBatch(values)
        if (success) {
            // Sent values are removed only on success. On failure every value stays for the next
            // sync.
            sent.forEach { (key, sentValue) ->
                if (cachedValue[key] == sentValue) cachedValue.remove(key)
            }
        }
        return success
    }

    /**
     * Produces a stable key used to store and replace cached values.
     *
     * @param value Cached value.
     * @return String Stable key for map storage.
     */
    abstract fun keyFor(value: T): String

    /**
     * Sends a batch of cached values.
     *
     * @param values Ordered list of cached values.
     * @return Boolean True when submission succeeded and cache can be cleared.
     */
    abstract suspend fun sendBatch(values: List<T>): Boolean
}
