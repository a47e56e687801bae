package com.lorvobex.coe.profiletransfer.piertopier.utils

import java.time.Instant

/** The current instant, for time stamps, durations and expiries. */
class NowFactory {
    fun now(): Instant = Instant.now()
}
