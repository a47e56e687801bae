package com.aa.swipe.nav.updater

/**
 * Brings the nav menu up to date when one of its checks asks for it (screens call it when they resume).
 */
interface NavMenuOptionUpdateDispatcher {
    suspend fun dispatch()
}
