package app.collections.trie

internal fun <K, V> insertEntry(
        buffer: Array<Any?>,
        keyIndex: Int,
        key: K,
        value: V
): Array<Any?> = copyWithInsertedEntry(buffer, keyIndex, key, value)

internal fun removeEntry(
        buffer: Array<Any?>,
        keyIndex: Int
): Array<Any?> = copyWithRemovedEntry(buffer, keyIndex)

internal fun removeNode(
        buffer: Array<Any?>,
        nodeIndex: Int
): Array<Any?> = copyWithRemovedNode(buffer, nodeIndex)

internal fun replaceEntryWithNode(
        buffer: Array<Any?>,
        keyIndex: Int,
        nodeIndex: Int,
        newNode: TrieNode<*, *>
): Array<Any?> = copyWithReplacedEntryByNode(buffer, keyIndex, nodeIndex, newNode)

internal fun <K, V> insertEntryBeforeNode(
        buffer: Array<Any?>,
        nodeIndex: Int,
        keyIndex: Int,
        key: K,
        value: V
): Array<Any?> = copyWithInsertedEntryBeforeNode(buffer, nodeIndex, keyIndex, key, value)

/**
 * Takes the 5 bits at shift, so the result is 0..31; e.g. index 992, shift 5 gives 31.
 */
internal fun hashFragment(
        index: Int,
        shift: Int
): Int = index shr shift and 0x01f

private fun <K, V> copyWithInsertedEntry(
        buffer: Array<Any?>,
        keyIndex: Int,
        key: K,
        value: V
): Array<Any?> {
    // One key and one value take two slots, e.g. size 4, keyIndex 2: old slots 2..3 move to 4..5.
    val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
    buffer.copyInto(newBuffer, 0, 0, keyIndex) // Copy old items up to keyIndex
    buffer.copyInto(newBuffer, keyIndex + 2, keyIndex, buffer.size) // Copy entries after keyIndex
    newBuffer[keyIndex] = key // Insert new key.
    newBuffer[keyIndex + 1] = value
    return newBuffer
}

private fun copyWithRemovedEntry(
        buffer: Array<Any?>,
        keyIndex: Int
): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
    buffer.copyInto(newBuffer, 0, 0, keyIndex) // Copy old items up to keyIndex
    buffer.copyInto(newBuffer, keyIndex, keyIndex + 2, buffer.size) // Copy entries after keyIndex
    return newBuffer
}

private fun copyWithRemovedNode(
        buffer: Array<Any?>,
        nodeIndex: Int
): Array<Any?> {
    // A node takes a single slot, so the buffer shrinks by one.
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, 0, 0, nodeIndex) // Copy old items up to nodeIndex
    buffer.copyInto(newBuffer, nodeIndex, nodeIndex + 1, buffer.size) // Copy nodes after nodeIndex
    return newBuffer
}

private fun copyWithReplacedEntryByNode(
        buffer: Array<Any?>,
        keyIndex: Int,
        nodeIndex: Int,
        newNode: TrieNode<*, *>
): Array<Any?> {
    // Two entry slots become one node slot, so the result is one shorter. Items between the entry
    // and nodeIndex shift down by two, the new node lands at nodeIndex - 2, and the old slot at
    // nodeIndex is kept at nodeIndex - 1.
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, 0, 0, keyIndex)// Copy old items up to keyIndex
    buffer.copyInto(newBuffer, keyIndex,keyIndex + 2, nodeIndex)// Copy old items from keyIndex + 2 up to nodeIndex to newBuffer at keyIndex.
    newBuffer[nodeIndex - 2] = newNode
    buffer.copyInto(newBuffer, nodeIndex - 1, nodeIndex, buffer.size) // Copy nodes after nodeIndex to newBuffer at nodeIndex - 1.
    return newBuffer
}

private fun <K, V> copyWithInsertedEntryBeforeNode(
        buffer: Array<Any?>,
        nodeIndex: Int,
        keyIndex: Int,
        key: K,
        value: V
): Array<Any?> {
    // The slot at nodeIndex is overwritten, so the net growth is one: e.g. size 4, keyIndex 0,
    // nodeIndex 2 gives size 5 with old slot 2 gone.
    val newBuffer = buffer.copyOf(buffer.size + 1)
    // The tail must move first, because the next copy writes up to nodeIndex + 1.
    newBuffer.copyInto(newBuffer, nodeIndex + 2, nodeIndex + 1, buffer.size) // Copy all elements after nodeIndex
    newBuffer.copyInto(newBuffer, keyIndex + 2, keyIndex, nodeIndex) // Copy all elements from key to the empty spot
    newBuffer[keyIndex] = key // Set key
    newBuffer[keyIndex + 1] = value // Set value
    return newBuffer
}
