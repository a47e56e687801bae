/*
 * Measures the milliseconds elapsed since the last start call, using the injected clock.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.performance

import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import java.time.Duration
import java.time.Instant

class DurationMonitorImplementation(
    val nowFactory: NowFactory,
) : DurationMonitor {

    private var startedAt: Instant? = null

    override fun start() {
        startedAt = nowFactory.now()
    }

    override fun durationInMilliseconds(): Long {

        // Returns 0 until start has run, and each later start call resets the origin.
        return startedAt?.let {
            Duration.between(it, nowFactory.now()).toMillis()
        } ?: 0
    }
}
