package com.aa.swipe.boost.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.boost.repo.BoostRepository
import com.aa.swipe.main.BoostSource
import com.aa.swipe.main.MemberManager

/**
 * Activates the chosen boost from the member's balance. False (and nothing activated) when the
 * balance holds fewer boosts than the option uses: the caller then shows the boost rate card.
 */
class BoostController(
    private val scope: DispatcherProvider,
    private val memberManager: MemberManager,
    private val boostRepository: BoostRepository,
) {
    suspend fun checkBoost(source: BoostSource, consumableCount: Int): Boolean {
        if (memberManager.memberInfo.boost < consumableCount) return false
        val job = memberManager.startBoost(source, consumableCount) ?: return false
        job.join()
        return true
    }
}
