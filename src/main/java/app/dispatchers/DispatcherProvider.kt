package app.dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A provider for the coroutine contexts and scopes used for main, IO and compute work.
 */
interface DispatcherProvider {
    /**
     * A [CoroutineScope] specifically for CPU-intensive work.
     */
    val computeScope: CoroutineScope

    /**
     * Context that is intended for performing blocking I/O operations.
     */
    fun ioContext(): CoroutineContext

    /**
     * Context that is confined to the Main thread operating with UI objects.
     */
    fun mainContext(): CoroutineContext

    /**
     * Context that is intended for performing primarily CPU-intensive work.
     */
    fun computeContext(): CoroutineContext

    /**
     * A [CoroutineScope] specifically for IO work.
     */
    val io: CoroutineScope

    /**
     * A [CoroutineScope] specifically for UI work.
     */
    val main: CoroutineScope
}
