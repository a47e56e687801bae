package com.lorvobex.coe.profiletransfer.piertopier.utils.performance

/** Measures how long something took, from start() on. */
interface DurationMonitor {
    fun start()

    fun durationInMilliseconds(): Long
}
