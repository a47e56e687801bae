package com.lorvobex.coe.profiletransfer.piertopier.di

import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers
import app.dispatchers.DispatcherProvider
import dispatchers.PackageAnimationState

internal class DaggerDependencyFactoryPierToPierDispatchers : PierToPierDispatchers {

    /**
     * These custom getters call DispatcherProvider on every read; nothing is cached here.
     */
    override val io: PackageAnimationState
        get() = DispatcherProvider.io()

    override val main: PackageAnimationState
        get() = DispatcherProvider.main()
}
