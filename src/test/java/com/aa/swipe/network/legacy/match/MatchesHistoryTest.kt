/*
 * Round-trips a MatchesHistory holding one conversation tip through Java object streams and checks
 * that the copy equals the original.
 */
package com.aa.swipe.network.legacy.match

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** A matches history with conversation tips survives Java serialization (as an intent extra). */
class MatchesHistoryTest {
    @Test
    fun historyWithTips_serializes() {
        val tip = MatchesHistoryPresentationConversationTipsGetResponseItem(1, "Ask about travel", null, 0, "Start here", "Tip", 2)
        val history = MatchesHistory(true, 1, "sam", false, true, false, false, false, listOf("hi"), 10, 0, 10,
            "", 0, 1, "u1", false, false, false, false, false, 0, false, listOf(tip))
        // Closing the object stream through use flushes its buffered data before toByteArray reads
        // the bytes.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(history) } }
        // This passes only if the read-back object equals the original, not merely if readObject
        // succeeds.
        assertEquals(history, ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject())
    }
}
