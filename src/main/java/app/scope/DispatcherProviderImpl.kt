package app.scope

import kotlinx.coroutines.CoroutineScope

/**
 * Implementation of DispatcherProvider that delegates to a ScopeManager.
 */
class DispatcherProviderImpl(private val scope: app.dispatchers.DispatcherProvider) : DispatcherProvider {
    /**
     * Both getters read the ScopeManager on each access. default maps to computeScope.
     */
    override val default: CoroutineScope get() = scope.computeScope
    override val io: CoroutineScope get() = scope.io
}
