/*
 * Contract for HTTP sending, call cancellation and connection eviction.
 */
package app.connection

import commands.Request
import com.sendbird.android.shadow.com.google.gson.JsonObject

interface ApiClient {
    fun cancelAll()

    fun evictAllConnections()

    fun send(request: Request, sessionKey: String?): JsonObject
}
