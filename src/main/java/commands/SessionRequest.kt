/*
 * Request carrying a session body, whose getter is declared to throw SendbirdException.
 */
package commands

import com.sendbird.android.exception.SendbirdException
import okhttp3.RequestBody

interface SessionRequest : Request {
    @get:Throws(SendbirdException::class)
    val session: RequestBody
}
