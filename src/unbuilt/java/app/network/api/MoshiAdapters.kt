/*
 * Factory for three Moshi adapters, each returned as ModelAdapter<*>. Every call constructs a new
 * adapter instance, so callers never receive a shared or cached object.
 */
package app.network.api

import adapters.ModelAdapter
import com.aa.swipe.socialplaybook.network.domains.post.moshi.CommentSortMethodAdapter
import com.aa.swipe.socialplaybook.network.domains.post.moshi.ComplaintReasonAdapter
import com.aa.swipe.socialplaybook.network.domains.post.moshi.UserInteractionTypeAdapter

object MoshiAdapters {
    fun commentSortAdapter(): ModelAdapter<*> = CommentSortMethodAdapter()
    fun complaintReasonAdapter(): ModelAdapter<*> = ComplaintReasonAdapter()
    fun userInteractionTypeAdapter(): ModelAdapter<*> = UserInteractionTypeAdapter()
}
