package messagefilter

import android.widget.TextView

/**
 * Binding adapter of the conversation screen's starter line: shows one of the given texts, picked at
 * random each time the array is bound; an empty or missing array clears the line.
 */
fun setTextArray(view: TextView, texts: Array<String>?) {
    view.text = texts?.takeIf { it.isNotEmpty() }?.random()
}
