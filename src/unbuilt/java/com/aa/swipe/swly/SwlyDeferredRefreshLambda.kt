package com.aa.swipe.swly

import kotlinx.coroutines.CoroutineScope

/**
 * Deferred action in SeeWhoLikedYouFragment.
 * Triggers a reload of SWLY users.
 */
class SwlyDeferredRefreshLambda(
    private val fragment: SeeWhoLikedYouFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs inside whichever coroutine invokes it and only asks the fragment to reload users.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.reloadUsers()
    }
}
