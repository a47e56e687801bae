/*
 * Flow helpers: emitAsync launches one emission in the given scope and logs any failure instead of
 * rethrowing it, while firstNonNull suspends until the first non-null element arrives.
 */
package com.aa.swipe.analytics.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import logging.Logger

fun <T> FlowCollector<T>.emitAsync(scope: CoroutineScope, value: T) {
    scope.launch {
        // runCatching also catches cancellation, so a cancelled emit gets logged as well.
        val loggableException: Throwable? = runCatching {
            emit(value)
        }.exceptionOrNull()

        loggableException?.also { throwable ->
            val message = "Error occurred when emitting value [$value]"
            Logger.error("SwipeApplication", throwable, message)
        }
    }
}

suspend fun <T> Flow<T?>.firstNonNull(): T? {
    return firstOrNull { it != null }
}
