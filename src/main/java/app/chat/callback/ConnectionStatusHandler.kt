/*
 * Initialization hooks for success, for the start of a migration, and for failure with a non-null
 * exception.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface ConnectionStatusHandler {
    fun onInitSucceed()
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
}
