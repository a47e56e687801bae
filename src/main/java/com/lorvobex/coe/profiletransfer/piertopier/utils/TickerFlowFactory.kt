package com.lorvobex.coe.profiletransfer.piertopier.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A flow that ticks once every period, the first tick one period after collection starts. */
class TickerFlowFactory {
    fun create(periodInMilliseconds: Long): Flow<Unit> = flow {
        while (true) {
            delay(periodInMilliseconds)
            emit(Unit)
        }
    }
}
