package app.future

import Te.d_2
import Vi.S_2
import d1.c_2

fun <T> S_2<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): d_2<T> {
    return c_2.a { completer ->
        attachCompleter(tag, completer)
    }
}

/**
 * The tag is handed back unchanged, null included.
 */
private fun <T> S_2<T>.attachCompleter(tag: Any?, completer: c_2.a_2<T>): Any? {
    C(CompleterListener(completer, this))
    return tag
}
