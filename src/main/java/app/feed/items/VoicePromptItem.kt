/*
 * Feed list item of type VoicePrompt carrying a title, a source, an optional duration in seconds
 * and optional waveform samples, with equality overridden because of the array field.
 */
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

    // Equality and hashing look at every field, with waveform samples compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The class check just above guarantees this cast succeeds.
        other as VoicePromptItem

        if (id != other.id) return false
        if (order != other.order) return false
        if (title != other.title) return false
        if (source != other.source) return false
        if (durationInSec != other.durationInSec) return false
        if (type != other.type) return false

        // The nullable-array contentEquals treats two nulls as equal and otherwise compares
        // element by element, whereas the generated data-class equals would compare array
        // references.
        if (!waveforms.contentEquals(other.waveforms)) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: same fields and samples, or both null waveforms, hash alike.
        var result = id
        result = 31 * result + order
        result = 31 * result + title.hashCode()
        result = 31 * result + source.hashCode()
        // A null duration adds 0 to the hash.
        result = 31 * result + (durationInSec?.hashCode() ?: 0)
        // A null array hashes to 0 here, matching the null-equals-null case in equals.
        result = 31 * result + waveforms.contentHashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
