/*
 * Keeps polls in the local database through PollStore and applies poll updates and vote triggers
 * to the cached copies. Reads and writes go through addDbJob on the calling thread. When caching
 * is unavailable or the job fails, they fall back to null, or to the given poll for upsertPoll.
 * clearAll alone uses the forced path on the worker thread.
 */
package cache.data

import app.chat.ChatContext
import app.chat.database.PollStore
import logging.Logger
import app.poll.Poll
import app.poll.PollEvent
import app.poll.PollStatus
import app.poll.PollTrigger

internal class CachedPollDataSource(context: ChatContext, db: DatabaseManager)
    : BaseDataSource<PollStore>(context, db), PollDataSource {
    override fun getDao(): PollStore? {
        return db.pollTable
    }

    override fun reset() {}
    override fun clearAll(): Boolean {
        Logger.debug(">> PollDataSource::clearAll()")
        // A default of true means a closed database also reports success.
        return addDbJobForced(true, true, clearDao)
    }

    override fun updatePollUpdateEvent(event: PollEvent): Poll? {
        Logger.debug(">> PollDataSource::updatePollUpdateEvent(): $event")
        return addDbJob(null) { dao -> updatePollUpdate(event, dao) }
    }

    override fun updatePollVoteEvent(event: PollTrigger): Poll? {
        Logger.debug(">> PollDataSource::updatePollVoteEvent(): $event")
        return addDbJob(null) { dao -> updatePollVote(event, dao) }
    }

    override fun upsertPoll(poll: Poll): Poll {
        Logger.debug(">> PollDataSource::upsertPoll(poll: $poll)")
        // If the job is skipped, the unmodified input poll is returned.
        return addDbJob(poll) { dao -> upsertPollInDao(poll, dao) }
    }

    override fun getPoll(pollId: Long): Poll? {
        Logger.debug(">> PollDataSource::getPoll(pollId: $pollId)")
        return addDbJob(null) { dao -> getPollFromDao(pollId, dao) }
    }

    companion object {
        /**
         * A getter, so every access builds a fresh DaoJob.
         */
        private val clearDao: DaoJob<PollStore, Boolean?>
            get() = DaoJob { dao ->
                dao.clear()
                true
            }

        private fun getPollFromDao(pollId: Long, dao: PollStore): Poll? {
            return dao.findPoll(pollId)
        }

        private fun updatePollUpdate(event: PollEvent, dao: PollStore): Poll? {
            // Events for polls not in the cache are ignored and yield null.
            var cachedPoll = dao.findPoll(event.poll.id) ?: return null
            if (event.status == PollStatus.REMOVED) {
                cachedPoll.markRemoved()
                return dao.upsertPoll(cachedPoll)
            }
            // Comparing with == true treats a null comparison result as not newer, so the event's
            // poll is stored.
            if (cachedPoll.isNewerThan(event.poll) == true) return cachedPoll
            return dao.upsertPoll(event.poll)
        }

        private fun updatePollVote(event: PollTrigger, dao: PollStore): Poll? {
            var cachedPoll = dao.findPoll(event.pollId) ?: return null
            if (cachedPoll.details == null) {
                Logger.warn("cached poll detail is empty")
                return cachedPoll
            }
            var dirty = false
            for (option in cachedPoll.details!!.options) {
                // A non-short-circuit or, so applyVote runs on every option even after one reports
                // a change.
                dirty = dirty or option.applyVote(event)
            }
            // Writes back only when at least one option changed.
            return if (dirty) dao.upsertPoll(cachedPoll) else cachedPoll
        }

        private fun upsertPollInDao(poll: Poll, dao: PollStore): Poll? {
            return dao.upsertPoll(poll)
        }
    }
}
