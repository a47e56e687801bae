/*
 * Fetches DalroMex from the A/B test repository and passes it to the test store.
 */
package com.aa.swipe.swiper.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.abtest.ABTestStore
import com.aa.swipe.main.abtest.repo.AbTestRepository

class LoadDalroMexAction(
    private val abTestRepo: AbTestRepository,
    private val testManager: ABTestStore
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = abTestRepo.fetchDalroMex()
        // A null result skips the update entirely.
        if (result != null) {
            testManager.updateDalroMex(result)
        }
    }
}
