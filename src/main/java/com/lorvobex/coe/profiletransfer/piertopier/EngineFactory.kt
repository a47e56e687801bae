/*
 * Holds the process-wide container and engine, and creates both lazily.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import com.lorvobex.coe.profiletransfer.piertopier.di.DaggerMagicalContainer
import com.lorvobex.coe.profiletransfer.piertopier.di.MagicalContainer

/** The app's one engine, filled by the one container. */
object EngineFactory {
    internal val container: MagicalContainer by lazy { DaggerMagicalContainer.create() }

    /**
     * Built and injected on the first current() call; lazy's default synchronization makes later
     * calls return that same instance.
     */
    private val engine: Engine by lazy { EngineImplementation().also(container::injectPierToPierEngine) }

    fun current(): Engine = engine
}
