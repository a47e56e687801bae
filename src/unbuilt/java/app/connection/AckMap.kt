/*
 * Tracks commands waiting for a server acknowledgement, keyed by request id, each with its own
 * timer. ackReceived, error and the timeout each claim an entry with remove before delivering, so
 * only the caller that removed it reaches the handler. cancelAll fails whatever is still pending.
 */
package app.connection

import app.event.BaseCommand
import app.event.BaseEvent
import logging.Logger
import app.result.AckTimer
import app.result.ApiResult
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap

/**
 *  This class is responsible for storing the pending acks and manage them.
 */
internal class AckMap(
    val timeoutMillis: Long
) {

    inner class PendingAck(
        requestId: String,
        val handler: Composer<BaseEvent>,
        val rawRequest: String
    ) {
        /**
         * The timer starts as soon as the entry is built, so the countdown runs from registration
         * rather than from the socket send.
         */
        private val timer = AckTimer(timeoutMillis) { onTimeout(requestId) }.apply { start() }

        /**
         * Stops and cancels the timer before handing the result over, so the timeout path does not
         * also run for a settled entry.
         */
        fun deliver(result: ApiResult<out BaseEvent>) {
            timer.stop(cancelJob = true)
            handler.onResult(result)
        }

        /**
         * Calls the handler directly instead of deliver because the timer has already fired; if an
         * ack or error removed the entry first, remove returns null and nothing is sent.
         */
        private fun onTimeout(requestId: String) {
            Logger.dev(">> AckMap::onTimeout($requestId)")
            pendingRequests.remove(requestId)?.handler?.onResult(
                ApiResult.Failure(
                    SendbirdAckTimeoutException("ack timeout[$rawRequest]")
                )
            )
        }
    }

    private val pendingRequests = ConcurrentHashMap<String, PendingAck>()

    fun ackReceived(command: BaseEvent): Boolean {
        Logger.dev(">> AckMap::ackReceived(${command.requestId})")
        // Falls back to reqId only for ack-required command types with a non-empty reqId;
        // otherwise false tells the caller this map did not consume the command.
        val requestId = command.requestId ?: run {
            if (command.commandType.isAckRequired() && command.reqId.isNotEmpty()) {
                command.reqId
            } else {
                return false
            }
        }
        // An unknown or already-settled id returns false with no side effects.
        val pendingAck = pendingRequests.remove(requestId) ?: return false
        // A command matched only through reqId gets a request id assigned before it reaches the
        // handler.
        if (command.requestId.isNullOrEmpty()) {
            command.assignRequestId()
        }
        pendingAck.deliver(ApiResult.Success(command))
        return true
    }

    fun error(requestId: String, e: SendbirdException) {
        Logger.dev(">> AckMap::error($requestId)")
        pendingRequests.remove(requestId)?.deliver(
            ApiResult.Failure(e)
        )
    }

    fun add(command: BaseCommand, responseHandler: Composer<BaseEvent>) {
        Logger.dev(">> AckMap::add(${command.requestId})")
        pendingRequests[command.requestId] = PendingAck(
            requestId = command.requestId,
            handler = responseHandler,
            rawRequest = command.serialized
        )
    }

    fun cancelAll() {
        Logger.dev(">> AckMap::cancelAll")
        // Copies the entries before clearing, so every request pending at the copy gets an
        // interrupted failure and the handlers run after the map is emptied.
        val requests = pendingRequests.values.toList()
        pendingRequests.clear()
        requests.forEach {
            it.deliver(
                ApiResult.Failure(
                    SendbirdAckTimeoutException("Request[${it.rawRequest}] was interrupted before receiving ack from the server. Maybe the connection was closed.")
                )
            )
        }
    }
}
