package app.future

import kotlinx.coroutines.Deferred
import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

internal class CompleterListener<T>(
    val completer: CallbackToFutureAdapter.Completer<T>,
    val deferred: Deferred<T>
) : Function1<Throwable?, Unit> {

    /**
     * A null throwable passes deferred.s() to b(). A CancellationException goes to c() rather than
     * to e().
     */
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) {
                completer.c()
            } else {
                completer.e(throwable)
            }
        } else {
            completer.b(deferred.s())
        }
    }
}
