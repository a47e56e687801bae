package app.scope

import Vi.K_2

/**
 * Provides the coroutine scopes used for default and I/O work.
 */
interface DispatcherProvider {
    /**
     * @return The scope for default work
     */
    val default: K_2

    /**
     * @return The scope for I/O work
     */
    val io: K_2
}
