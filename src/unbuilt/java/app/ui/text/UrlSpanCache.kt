package app.ui.text

import app.ui.annotation.UrlAnnotation
import android.text.style.URLSpan
import java.util.WeakHashMap

// Reuses one URLSpan per annotation; entries are dropped together with their keys.
internal class UrlSpanCache {
    private val spans = WeakHashMap<UrlAnnotation, URLSpan>()

    fun spanFor(urlAnnotation: UrlAnnotation): URLSpan {
        // Lookup uses equals/hashCode, so equal annotations share one span.
        return spans.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.item) }
    }
}
