package app.future

import kotlinx.coroutines.Deferred
import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

internal class CompleterListener<T>(
    val completer: CallbackToFutureAdapter.Completer<T>,
    val deferred: Deferred<T>
) : Function1<Throwable?, Unit> {

    /**
     * A null throwable passes deferred.getCompleted() to set(). A CancellationException goes to setCancelled()
     * rather than to setException().
     */
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(throwable)
            }
        } else {
            completer.set(deferred.getCompleted())
        }
    }
}
