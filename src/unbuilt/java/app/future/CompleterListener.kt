package app.future

import Vi.S_2
import d1.c_2

import java.util.concurrent.CancellationException

internal class CompleterListener<T>(
    val completer: c_2.a_2<T>,
    val deferred: S_2<T>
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
