package com.aa.swipe.boost.domain

import androidx.work.WorkManager

/** Schedules the boost's end alarm (the work manager the boost module provides). */
class SetupTriggerBoostUseCase(private val workManager: WorkManager) {
    /** Called at every app start (AppStartupObserver). The alarm's worker is not in the first commit (README): nothing is scheduled yet. */
    fun execute() {
    }
}
