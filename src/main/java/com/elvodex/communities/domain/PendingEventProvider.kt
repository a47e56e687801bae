/*
 * Implementers expose a coroutine Job as eventSource.
 */
package com.elvodex.communities.domain

import kotlinx.coroutines.Job

interface PendingEventProvider {

    val eventSource: Job
}
