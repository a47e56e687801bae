/*
 * Declares how a source is turned into a BaseEvent, which may throw SendbirdException.
 */
package app.event

import com.sendbird.android.exception.SendbirdException

interface EventParser {
    @Throws(SendbirdException::class)
    fun parse(): BaseEvent
}
