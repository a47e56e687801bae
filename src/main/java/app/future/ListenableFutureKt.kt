/*
 * Exposes a Deferred as a ListenableFuture. CallbackToFutureAdapter supplies a Completer, and a
 * completion handler on the Deferred passes its value, failure or cancellation on to that
 * Completer.
 */
package app.future

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import androidx.concurrent.futures.CallbackToFutureAdapter

fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer ->
        attachCompleter(tag, completer)
    }
}

private fun <T> Deferred<T>.attachCompleter(tag: Any?, completer: CallbackToFutureAdapter.Completer<T>): Any? {
    invokeOnCompletion(CompleterListener(completer, this))
    return tag
}
