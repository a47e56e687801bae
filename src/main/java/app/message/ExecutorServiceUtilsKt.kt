/*
 * Reports whether an executor can still take work, meaning it is neither shut down nor terminated,
 * and logs both flags.
 */
package app.message

import logging.Logger
import java.util.concurrent.ExecutorService

fun ExecutorService.isEnabled(): Boolean {
    Logger.debug("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
    return !isShutdown && !isTerminated
}
