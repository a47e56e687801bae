package com.aa.swipe.boost.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.boost.repo.BoostRepository
import com.aa.swipe.main.BoostSource

/** Starts a boost selection: keeps the source it was opened from. */
class BoostStarter(
    private val scope: DispatcherProvider,
    private val setupBoost: SetupPeriodicCheckBoostWorkerUseCase,
    private val boostRepository: BoostRepository,
) {
    fun saveBoost(source: BoostSource) {
        boostRepository.saveBoostSource(source)
    }
}
