/*
 * A listener must call completionHandler, or a blocking dispatch waits until its timeout.
 */
package app.events

import commands.Command

interface EventListener {
    fun onCommand(
        command: Command,
        completionHandler: () -> Unit,
    )
}
