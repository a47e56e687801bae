/*
 * Maps each DispatcherProvider slot onto the standard Dispatchers (Main, IO, Default) and wraps
 * each dispatcher in its own CoroutineScope.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    /**
     * Each scope is built by lazy on first read and the same instance is returned afterwards, so a
     * scope that is never read is never created.
     */
    override val computeScope: CoroutineScope by lazy { createComputeScope() }
    override val io: CoroutineScope by lazy { createIoScope() }
    override val main: CoroutineScope by lazy { createMainScope() }

    override fun mainContext(): CoroutineDispatcher = Dispatchers.Main
    override fun ioContext(): CoroutineDispatcher = Dispatchers.IO
    override fun computeContext(): CoroutineDispatcher = Dispatchers.Default

    private fun createComputeScope() = CoroutineScope(computeContext())
    private fun createIoScope() = CoroutineScope(ioContext())
    private fun createMainScope() = CoroutineScope(mainContext())
}
