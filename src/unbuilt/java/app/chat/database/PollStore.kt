package app.chat.database

import app.poll.Poll

/**
 * This is the poll cache. Unlike the other stores, upsertPoll returns a Poll rather than a row id.
 */
internal interface PollStore : Clearable {
    /**
     * Upserts a poll to the cache.
     * @param poll the poll to upsert
     * @return the upserted poll
     */
    fun upsertPoll(poll: Poll): Poll

    /**
     * Finds a poll with the supplied ID.
     * @param pollId the ID to find the poll with
     * @return the poll found
     */
    fun findPoll(pollId: Long): Poll?
}
