/*
 * Declares read-only accessors for the dispatcher provider, boost manager and periodic boost-check
 * worker scheduler.
 */
package app.boost.di

import com.aa.swipe.boost.domain.BoostManager
import com.aa.swipe.boost.domain.SetupPeriodicCheckBoostWorkerUseCase
import app.dispatchers.DispatcherProvider

interface BoostComponent {
    val appScope: DispatcherProvider
    val boostManager: BoostManager
    val boostScheduler: SetupPeriodicCheckBoostWorkerUseCase
}
