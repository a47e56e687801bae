/*
 * Implements PierToPierDispatchers with the standard coroutine dispatchers: IO for blocking work
 * and Main for the main thread. Each getter returns the shared Dispatchers instance on every
 * access.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di

import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DaggerDependencyFactoryPierToPierDispatchers : PierToPierDispatchers {

    override val io: CoroutineDispatcher
        get() = Dispatchers.IO

    override val main: CoroutineDispatcher
        get() = Dispatchers.Main
}
