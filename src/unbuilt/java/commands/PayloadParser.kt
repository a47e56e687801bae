/*
 * Turns one raw payload string into an event, or into null.
 */
package commands

import app.event.BaseEvent

interface PayloadParser {
    fun parse(payload: String): BaseEvent?
}
