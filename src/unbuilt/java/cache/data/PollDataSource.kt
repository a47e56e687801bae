/*
 * Contract for the poll cache: lookups, upserts, applying update and vote events, and clearing.
 */
package cache.data

import app.poll.Poll
import app.poll.PollEvent
import app.poll.PollTrigger

internal interface PollDataSource {
    fun reset()
    fun upsertPoll(poll: Poll): Poll
    fun getPoll(pollId: Long): Poll?
    fun updatePollUpdateEvent(event: PollEvent): Poll?
    fun updatePollVoteEvent(event: PollTrigger): Poll?
    fun clearAll(): Boolean
}
