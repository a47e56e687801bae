/*
 * Like TrieEntryIterator, reads the key and value slots behind index, but wraps them in a
 * TrieMutableEntry that is also handed parentIterator.
 */
package app.collections.trie

import app.collections.internal.assert

internal class TrieMutableEntryIterator<K, V>(
    val parentIterator: TrieIterator<K, V>
): TrieIteratorBase<K, V, MutableMap.MutableEntry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): MutableMap.MutableEntry<K, V> {
        assert(hasNext())
        checkNextElement(index + 2)
        return TrieMutableEntry(parentIterator,  buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
