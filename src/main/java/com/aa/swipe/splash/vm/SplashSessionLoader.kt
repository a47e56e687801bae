package com.aa.swipe.splash.vm

/**
 * Loads the splash session through [SplashViewModel.loadSession] with its default argument.
 */
class SplashSessionLoader(private val model: SplashViewModel) {

    /**
     * Suspends until loadSession finishes and returns its result unchanged.
     */
    suspend fun load(): SplashViewModel.LoadResult =
        model.loadSession()
}
