package com.aa.swipe.boost.domain

import androidx.work.WorkManager
import app.dispatchers.DispatcherProvider
import com.aa.swipe.boost.repo.BoostRepository
import com.aa.swipe.main.MemberManager

/**
 * The app-wide holder of what a boost runs on (BoostModule.provideBoostManager): the dispatchers, the boost
 * repository, the member's balances and the work manager that schedules the boost checks.
 */
class BoostManager(
    val scope: DispatcherProvider,
    val boostRepository: BoostRepository,
    val memberManager: MemberManager,
    val workManager: WorkManager,
)
