/*
 * Carries a channel's url and type plus the start and end timestamps and counts of a previous and
 * a next range, with equals and hashCode written by hand.
 */
package app.message.params

import app.channel.ChannelType
import util.HashUtils

data class GapCheckParams(
    val channelUrl: String,
    val channelType: ChannelType,
    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCount: Int,
    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCount: Int,
) {

    // channelType is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GapCheckParams) return false
        if (channelUrl != other.channelUrl) return false
        if (prevStartTs != other.prevStartTs) return false
        if (prevEndTs != other.prevEndTs) return false
        if (prevCount != other.prevCount) return false
        if (nextStartTs != other.nextStartTs) return false
        if (nextEndTs != other.nextEndTs) return false
        return nextCount == other.nextCount
    }

    /**
     * Hashes the same seven fields that equals compares, so equal instances always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return HashUtils.hash(channelUrl, prevStartTs, prevEndTs, prevCount, nextStartTs, nextEndTs, nextCount)
    }
}
