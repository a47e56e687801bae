package com.lorvobex.coe.profiletransfer.piertopier.utils.performance

import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory

/** A new monitor for each measurement. */
class DurationMonitorFactory(private val nowFactory: NowFactory) {
    fun create(): DurationMonitor = DurationMonitorImplementation(nowFactory)
}
