package com.lorvobex.coe.profiletransfer.piertopier.utils.background

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the modal's async calls (begin...Async) and keeps each one's state for tryComplete...Async. */
class WorkManager(private val scope: CoroutineScope) {
    private val states = ConcurrentHashMap<UUID, WorkState>()

    fun begin(work: suspend () -> Any?): UUID {
        val id = UUID.randomUUID()
        states[id] = WorkState(id, WorkState.Status.Running, null)
        scope.launch { states[id] = WorkState(id, WorkState.Status.Completed, work()) }
        return id
    }

    /** Null for an id this manager never started. */
    fun find(id: UUID): WorkState? = states[id]
}
