/*
 * Returns read-only entries built from the key and value slots just behind index, after calling
 * checkNextElement(index + 2).
 */
package app.collections.trie

import app.collections.internal.assert

internal class TrieEntryIterator<K, V>: TrieIteratorBase<K, V, Map.Entry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        assert(hasNext())
        checkNextElement(index + 2)
        return TrieEntry(buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
