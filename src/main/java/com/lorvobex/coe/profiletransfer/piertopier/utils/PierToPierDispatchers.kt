package com.lorvobex.coe.profiletransfer.piertopier.utils

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the engine runs its background work (io) and the host's callbacks (main) on. */
interface PierToPierDispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
}
