/*
 * Times one connection attempt and reports its outcome to the context's stat collector as a
 * ConnectionLogEntry. startAttempt records the host and start time. The next logLogiEvent or
 * logFailure computes the elapsed time, builds the entry with the URL from UrlUtils, and resets
 * the start time to zero, so the timing covers that one attempt. All three methods are
 * synchronized on the instance, so the two fields are read and written under one lock.
 */
package app.connection2

import app.chat.ChatContext
import app.event.ConnectionEvent
import app.logging.ConnectionLogEntry
import app.util.UrlUtils
import com.sendbird.android.exception.SendbirdException

class ConnectionLogger(private val context: ChatContext) {
    /**
     * Zero means no attempt is pending, and a report made then records a cost of -1; a start at
     * 1000 ms and a report at 1250 ms records 250.
     */
    private var connectStartTime: Long = 0
    private var customHostUrl: String? = null

    @Synchronized
    fun startAttempt(hostUrl: String?) {
        customHostUrl = hostUrl
        connectStartTime = System.currentTimeMillis()
    }

    @Synchronized
    fun logLogiEvent(logiEventCommand: ConnectionEvent) {
        val connectionCostTime = if (connectStartTime == 0L) -1L else System.currentTimeMillis() - connectStartTime

        val isSuccess = logiEventCommand is ConnectionEvent.Success
        // Only a ConnectionStateChanged event supplies an exception, so for Success and every
        // other event the code and message are null.
        val code = (logiEventCommand as? ConnectionEvent.ConnectionStateChanged)?.exception?.code
        val errorMessage = (logiEventCommand as? ConnectionEvent.ConnectionStateChanged)?.exception?.message
        val response = ConnectionLogEntry(
                UrlUtils.buildUrl(customHostUrl, context.appId),
                isSuccess,
                connectionCostTime,
                code,
                errorMessage
        )
        context.statCollector.collect(response)
        connectStartTime = 0
    }

    @Synchronized
    fun logFailure(exception: SendbirdException) {
        val connectionCostTime = if (connectStartTime == 0L) -1L else System.currentTimeMillis() - connectStartTime
        val response = ConnectionLogEntry(
                UrlUtils.buildUrl(customHostUrl, context.appId),
                false,
                connectionCostTime,
                exception.code,
                exception.message
        )
        context.statCollector.collect(response)
        connectStartTime = 0
    }
}
