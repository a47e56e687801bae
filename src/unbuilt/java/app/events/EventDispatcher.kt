/*
 * Sends each command to the registered listeners, each on its own single-thread executor, and can
 * wait until they finish. In blocking mode a CountDownLatch starts at the number of listeners.
 * Each listener's completion callback counts it down, and a disabled executor counts down at once.
 */
package app.events

import app.message.isEnabled
import commands.Command
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class EventDispatcher {

    val executors: MutableMap<EventListener, ExecutorService> = ConcurrentHashMap()

    fun register(listener: EventListener) {
        // A listener that is already registered keeps its executor, so registering it again does
        // not start a second thread.
        if (executors.containsKey(listener)) return
        synchronized(executors) {
            executors[listener] = Executors.newSingleThreadExecutor()
        }
    }

    fun unregister(listener: EventListener) {
        synchronized(executors) {
            // After removal, later dispatches no longer see this listener, and shutdown still lets
            // commands already queued run.
            val execService = executors.remove(listener)
            if (execService != null && !execService.isShutdown) {
                execService.shutdown()
            }
        }
    }

    fun dispatch(
        command: Command,
        // the listener to exclude from dispatch
        exclude: EventListener? = null,
        // whether or not to wait until all listeners have finished handling their event
        isBlocking: Boolean = false,
        // the max amount of time to wait for handlers to finish, only applies if [isBlocking] == true
        timeoutInMillis: Long = TimeUnit.SECONDS.toMillis(10),
    ): Boolean {
        // Copies the map while holding the lock and compares the excluded listener by identity.
        val listeners = synchronized(executors) {
            executors.filterNot { it.key === exclude }
        }
        // With a count of zero, await returns true at once, so a non-blocking dispatch reports
        // success unless the thread is interrupted.
        val lock = CountDownLatch(if (isBlocking) listeners.size else 0)
        listeners.forEach {
            if (isEnabled(it.value)) {
                it.value.execute { notifyListener(it, command, lock) }
            } else {
                lock.countDown()
            }
        }

        try {
            // Returns false when the count has not reached zero in time, for example when one of
            // two listeners never calls its handler.
            return lock.await(timeoutInMillis, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Logger.log(e)
        }

        return false
    }

    private fun notifyListener(
        listener: Map.Entry<EventListener, ExecutorService>,
        command: Command,
        lock: CountDownLatch,
    ) {
        listener.key.onCommand(command) { lock.countDown() }
    }
}
