package app.scope

import Vi.K_2
import app.dispatchers.ScopeManager

/**
 * Implementation of DispatcherProvider that delegates to a ScopeManager.
 */
class DispatcherProviderImpl(private val scope: ScopeManager) : DispatcherProvider {
    /**
     * Both getters read the ScopeManager on each access. default maps to computeScope.
     */
    override val default: K_2 get() = scope.computeScope
    override val io: K_2 get() = scope.io
}
