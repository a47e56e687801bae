/*
 * Launches suspend work on an io scope and tracks it by a random id in two concurrent maps: states
 * holds Running, then Completed with the result or the thrown exception, and completedAt holds
 * each completion time for cleanup.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.background

import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory
import java.time.Duration
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the modal's async calls (begin...Async) and keeps each one's state for tryComplete...Async; a completed
 * call is forgotten an hour after it completed.
 */
class WorkManager(
    private val uuidFactory: UuidFactory,
    private val nowFactory: NowFactory,
    dispatchers: PierToPierDispatchers,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    private val states = ConcurrentHashMap<UUID, WorkState>()
    private val completedAt = ConcurrentHashMap<UUID, Instant>()

    fun begin(work: suspend () -> Any?): UUID {
        val now = nowFactory.now()
        // Cleanup runs only inside begin, and its comparison is strict: an entry completed 61
        // minutes ago is removed, while one completed exactly 60 minutes ago is kept.
        completedAt.filterValues { Duration.between(it, now) > Duration.ofHours(1) }.keys.forEach {
            states.remove(it)
            completedAt.remove(it)
        }
        val id = uuidFactory.create()
        // Running is stored before the launch, so find returns Running rather than null for a
        // returned id even if the job has not started.
        states[id] = WorkState(id, WorkState.Status.Running, null)
        scope.launch {
            try {
                states[id] = WorkState(id, WorkState.Status.Completed, work())
            } catch (e: Exception) {
                // The exception itself becomes the data, so pollers must check its type to tell a
                // failure from a result.
                states[id] = WorkState(id, WorkState.Status.Completed, e)
            } finally {
                // Recorded in finally, so failed work expires just like successful work.
                completedAt[id] = nowFactory.now()
            }
        }
        return id
    }

    /** Null for an id this manager never started. */
    fun find(id: UUID): WorkState? = states[id]
}
