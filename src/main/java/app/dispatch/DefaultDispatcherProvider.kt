/*
 * Supplies the IO and compute coroutine dispatchers and wraps each in its own scope. Each scope is
 * built on first read and then reused for the life of this provider.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {

    val mainContext: CoroutineDispatcher = Dispatchers.Main

    override val ioContext: CoroutineDispatcher = Dispatchers.IO

    override val computeContext: CoroutineDispatcher = Dispatchers.Default

    private val mainScope: CoroutineScope by lazy {
        createMainScope()
    }
    /**
     * The context holds only a dispatcher, so CoroutineScope() adds a fresh Job. Cancelling this
     * scope therefore cancels every coroutine launched in it, while the compute scope is left
     * untouched.
     */
    override val io: CoroutineScope by lazy {
        createIoScope()
    }
    override val computeScope: CoroutineScope by lazy {
        createComputeScope()
    }

    private fun createMainScope(): CoroutineScope =
        CoroutineScope(mainContext)

    private fun createIoScope(): CoroutineScope =
        CoroutineScope(ioContext)

    private fun createComputeScope(): CoroutineScope =
        CoroutineScope(computeContext)
}
