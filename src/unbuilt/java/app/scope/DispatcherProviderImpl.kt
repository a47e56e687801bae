package app.scope

import kotlinx.coroutines.CoroutineDispatcher
import app.dispatchers.ScopeManager

/**
 * Implementation of DispatcherProvider that delegates to a ScopeManager.
 */
class DispatcherProviderImpl(private val scope: ScopeManager) : DispatcherProvider {
    /**
     * Both getters read the ScopeManager on each access. default maps to computeScope.
     */
    override val default: CoroutineDispatcher get() = scope.computeScope
    override val io: CoroutineDispatcher get() = scope.io
}
