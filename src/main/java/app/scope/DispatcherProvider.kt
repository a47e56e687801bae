package app.scope

import kotlinx.coroutines.CoroutineScope

/**
 * Provides the coroutine scopes used for default and I/O work.
 */
interface DispatcherProvider {
    /**
     * @return The scope for default work
     */
    val default: CoroutineScope

    /**
     * @return The scope for I/O work
     */
    val io: CoroutineScope
}
