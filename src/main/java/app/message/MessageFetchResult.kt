/*
 * Holds the messages from one fetch, whether they came from the cache, and any upsert results,
 * which default to an empty list.
 */
package app.message

import com.sendbird.android.message.BaseMessage
import cache.data.UpsertResult

internal class MessageFetchResult @JvmOverloads constructor(
    val fromCache: Boolean,
    val messages: List<BaseMessage>,
    val upsertResults: List<UpsertResult> = emptyList()
)
