package com.aa.swipe.boost.domain

import androidx.work.WorkManager

/** Schedules the boost's end alarm (the work manager the boost module provides). */
class SetupTriggerBoostUseCase(private val workManager: WorkManager)
