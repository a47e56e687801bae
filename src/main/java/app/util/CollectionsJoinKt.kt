/*
 * List-specific versions of filterNotNull and joinTo/joinToString that walk by index instead of an
 * iterator. joinToString builds a StringBuilder and hands it to joinTo, which writes the prefix,
 * the elements with separators, the truncation marker and the postfix, formatting each element
 * through appendElement.
 */
package app.util

public fun <T> List<T?>.filterNotNull(): List<T> {
    val result = ArrayList<T>(size)
    for (index in 0 until size) {
        val element = get(index)
        if (element != null) result.add(element)
    }
    return result
}

public fun <T, A: Appendable> List<T>.joinTo(
        buffer: A,
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((T) -> CharSequence)? = null
): A {
    buffer.append(prefix)
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // The separator is written before the limit check, so a truncated result ends with a
        // separator and then the marker; for example, limit 2 on [a, b, c] gives "a, b, ...".
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            appendElement(buffer, element, transform)
        } else break
    }
    // True only when the loop broke early because count went past limit.
    if (limit in 0 until count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

public fun <T> List<T>.joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((T) -> CharSequence)? = null
): String {
    return this.joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

internal fun <T> appendElement(
        appendable: Appendable,
        element: T,
        transform: ((T) -> CharSequence)?
) {
    if (transform != null) appendable.append(transform(element))
    else if (element == null || element is CharSequence) appendable.append(element as CharSequence?)
    else if (element is Char) appendable.append(element)
    else appendable.append(element.toString())
}
