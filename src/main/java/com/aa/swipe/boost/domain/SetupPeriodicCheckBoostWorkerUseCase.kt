package com.aa.swipe.boost.domain

import androidx.work.WorkManager

/** Schedules the periodic boost status check (the work manager the boost module provides). */
class SetupPeriodicCheckBoostWorkerUseCase(private val workManager: WorkManager)
