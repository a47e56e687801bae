/*
 * Ordered lifecycle states whose numeric values let the checks use >= comparisons; DISPOSED at -1
 * fails all three checks.
 */
package app.changes

internal enum class CollectionLifecycle(val value: Int) {
    DISPOSED(-1),

    CREATED(0),

    INITIALIZE_STARTED(1),

    INITIALIZED_CACHE(2),

    INITIALIZED(3),
    ;

    internal fun initializeCache(): Boolean {
        return value >= INITIALIZED_CACHE.value
    }

    internal fun initializeDone(): Boolean {
        return this == INITIALIZED
    }

    internal fun initializeStarted(): Boolean {
        return value >= INITIALIZE_STARTED.value
    }
}
