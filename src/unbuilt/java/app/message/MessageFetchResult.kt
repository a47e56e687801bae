package app.message

import app.message2.BaseMessage
import cache.data.UpsertResult

class MessageFetchResult @JvmOverloads constructor(
    val fromCache: Boolean,
    val messages: List<BaseMessage>,
    val upsertResults: List<UpsertResult> = emptyList()
)
