package com.lorvobex.coe.profiletransfer.piertopier

/** The app's one engine. */
object EngineFactory {
    private val engine: Engine by lazy { EngineImplementation() }

    fun current(): Engine = engine
}
