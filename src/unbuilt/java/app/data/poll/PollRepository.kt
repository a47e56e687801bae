/*
 * Exposes the PollDataSource interface by delegating every call to pollDataSource. By default this
 * is a CachedPollDataSource built from the chat context and database.
 */
package app.data.poll

import app.chat.ChatContext
import app.session.RequestDispatcher
import cache.data.CachedPollDataSource
import cache.data.DatabaseManager
import cache.data.PollDataSource

class PollRepository(
    private val context: ChatContext,
    private val requestQueue: RequestDispatcher,
    private val database: DatabaseManager,
    private val pollDataSource: PollDataSource = CachedPollDataSource(context, database),
) : PollDataSource by pollDataSource {
    companion object Factory {
        /**
         * Always uses the default data source, so callers cannot pass in another one here.
         */
        fun createPollRepository(context: ChatContext, requestQueue: RequestDispatcher, db: DatabaseManager): PollRepository {
            return PollRepository(context, requestQueue, db)
        }
    }
}
