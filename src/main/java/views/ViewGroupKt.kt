package views

import android.view.View
import android.view.ViewGroup

/**
 * Turns getChildAt's null for an out-of-range index into an exception.
 */
fun ViewGroup.childAtOrThrow(index: Int): View =
    getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")

/**
 * Returns sequence of all children views.
 * @return sequence of all children views.
 */
val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = childIterator()
    }

/**
 * Returns iterator of all children views.
 * @return iterator of all children views.
 */
fun ViewGroup.childIterator(): Iterator<View> = object : MutableIterator<View> {
    private var index = 0
    override fun next(): View {
        return getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun hasNext(): Boolean = index < childCount

    override fun remove() {
        // Steps back so the child shifting into the removed slot is returned next; call only after
        // next().
        removeViewAt(--index)
    }
}
