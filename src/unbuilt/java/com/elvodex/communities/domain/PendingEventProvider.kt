package com.elvodex.communities.domain

import Vi.y0_2

interface PendingEventProvider {

    /**
     * Read-only to callers; implementations may return a different value on each read.
     */
    val eventSource: y0_2
}
