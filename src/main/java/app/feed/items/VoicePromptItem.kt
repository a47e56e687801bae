package app.feed.items

import feed.ItemType

data class VoicePromptItem(
    val id: Int,
    val order: Int,
    val title: String,
    val source: String,
    val durationInSec: Double?,
    val waveforms: DoubleArray?,
    override val type: ItemType = ItemType.VoicePrompt
) : ListItem {

    // Equality and hashing look at the waveform samples only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VoicePromptItem

        // Compared element by element; two null waveforms are equal.
        if (!waveforms.contentEquals(other.waveforms)) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: same samples, or both null, hash alike.
        return waveforms.contentHashCode()
    }
}
