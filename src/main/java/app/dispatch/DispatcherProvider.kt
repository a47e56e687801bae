/*
 * Contract for handing out the IO and compute coroutine contexts and their matching long-lived
 * scopes.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface DispatcherProvider {

    val computeScope: CoroutineScope

    val ioContext: CoroutineContext

    val computeContext: CoroutineContext

    val io: CoroutineScope
}
