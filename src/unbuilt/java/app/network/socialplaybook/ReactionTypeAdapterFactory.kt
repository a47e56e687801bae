/*
 * Returns a new ReactionTypeAdapter on each call, typed only as a JsonTypeAdapter.
 */
package app.network.socialplaybook

import app.network.adapter.JsonTypeAdapter
import com.aa.swipe.socialplaybook.network.domains.activity.moshi.ReactionTypeAdapter

object ReactionTypeAdapterFactory {
    fun createReactionTypeAdapter(): JsonTypeAdapter<*> = ReactionTypeAdapter()
}
