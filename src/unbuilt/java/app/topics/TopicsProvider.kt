/*
 * Puts an abstract class in front of TopicsManager. create returns null when TopicsManager.create
 * gives no manager, so callers must handle a missing provider. The private implementation runs
 * each request in a coroutine on the Default dispatcher and hands back the result as a
 * ListenableFuture.
 */
package app.topics

import android.content.Context
import app.future.asListenableFuture
import app.future.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.TopicsManager
import topics.TopicsRequest
import topics.TopicsResponse

/**
 * An abstraction of the interaction with the [TopicsManager].
 */
abstract class TopicsProvider {

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            return TopicsManager.create(context)?.let(TopicsProvider::Impl)
        }
    }

    /**
     * Get the Topics asynchronously.
     */
    abstract fun getTopics(request: TopicsRequest): ListenableFuture<TopicsResponse>

    private class Impl(private val mTopicsManager: TopicsManager) : TopicsProvider() {
        override fun getTopics(request: TopicsRequest): ListenableFuture<TopicsResponse> {
            // Each call makes a new scope that nothing else holds, so no shared scope cancels
            // these requests.
            return CoroutineScope(Dispatchers.Default).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
