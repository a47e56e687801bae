package app.message2

import app.api.ApiResult
import app.api.Dispatcher
import app.channel.ChannelType
import app.chat.ChatContext
import app.chat.callback.ThreadMessagesCallback
import app.log.Logger
import app.source.MessageSourceHolder
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

abstract class BaseMessage {

  protected lateinit var appContext: ChatContext

  internal var version: Int = 0

  internal val metaArrays: List<MessageMetaArray>

  internal lateinit var data: String
  internal lateinit var customType: String
  internal lateinit var text: String
  internal var messageId: Long = 0
  internal lateinit var channelUrl: String
  internal lateinit var channelType: ChannelType
  var updatedAt: Long = 0
  var isEdited: Boolean = false
  var isSilent: Boolean = false

  var parentMessage: BaseMessage? = null
  var threadInfo: ThreadInfo? = null

  lateinit var messageStatus: MessageStatus
  lateinit var category: MessageCategory

  private val reactions: List<Reaction>
  private val mentionedUserIds: List<String>
  private val mentionedUsers: List<User>

  private var data2: String? = null
  private var threadInfo2: ParentInfo? = null
  var sourceHolder: MessageSourceHolder? = null

  var sender: Sender? = null

  open fun getVersion(): Int {
    return version
  }

  /**
   * Results follow the order of metaArrayKeys and use the first meta array matching each key. A
   * key with no match is left out, and a repeated key yields its match again.
   */
  fun getMetaArraysByKeys(metaArrayKeys: Collection<String>): List<MessageMetaArray> {
    return metaArrayKeys.mapNotNull { key ->
      getMetaArrays().find { it.c() == key }
    }
  }

  companion object {

    val allowedTypes: Set<Int>

    private fun handleParentResponse(
      message: BaseMessage,
      handler: ThreadMessagesCallback?,
      response: ApiResult<JsonObject>
    ) {
      // A response that is neither Success nor Failure dispatches nothing to the handler.
      if (response is ApiResult.Success) {
        fun parse(): List<JsonObject> {
          val root = response.value
          var messages: List<JsonObject> = emptyList()
          // Reads "messages" as an array; a value of any other shape counts as missing.
          val array: JsonArray? = if (root.has("messages")) {
            try {
              when (root.get("messages")) {
                is JsonPrimitive -> {
                  val element = root.get("messages")
                  try {
                    element.asJsonArray
                  } catch (e: Exception) {
                    // A JSON null counts as absent and is not logged.
                    if (element !is JsonNull) {
                      Logger.e("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                    }
                    null
                  }
                }
                is JsonObject -> root.get("messages") as JsonArray
                is JsonArray -> root.get("messages") as JsonArray
                else -> null
              }
            } catch (e: Exception) {
              // A failed cast in the branches above ends here and is logged at debug level only.
              Logger.d(e)
              null
            }
          } else {
            null
          }
          // Keeps only the entries that are JSON objects.
          val objects: ArrayList<JsonObject>? = array?.let {
            val list = ArrayList<JsonObject>()
            for (element in it) {
              val item: JsonObject? = try {
                element.asJsonObject
              } catch (e: Exception) {
                if (element !is JsonNull) {
                  Logger.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
                }
                null
              }
              // Non-object entries are skipped, so the first object entry, not necessarily the
              // first array entry, becomes the parent.
              if (item == null) continue
              list.add(item)
            }
            list
          }
          // Without a usable array the list stays empty.
          messages = objects ?: messages
          return messages
        }
        val messages = parse()
        try {
          // The first entry is the parent. If it fails to parse, the exception thrown here is
          // reported to the handler by the catch below.
          val parent =
            createMessageFromJson(message.getContext(), messages.first(), message.channelUrl, message.channelType)
              ?: throw SendbirdMalformedDataException("Failed to parse parentMessage. response=${messages.first()}")
                .apply { Logger.logError(this.message) }
          // Replies are the remaining entries. Any that fail to parse are dropped rather than
          // failing the whole call.
          val replies = messages.subList(1, messages.size)
            .mapNotNull { json ->
              createMessageFromJson(message.getContext(), json, message.getChannelUrl(), message.getChannelType())
            }
          Dispatcher.dispatch(handler) { it.onResult(parent, replies, null) }
        } catch (e: SendbirdException) {
          Dispatcher.dispatch(handler) { it.onResult(null, null, e) }
        }
      } else if (response is ApiResult.Failure) {
        // The handler gets the failure's exception with no parent or replies.
        Dispatcher.dispatch(handler) { it.onResult(null, null, response.exception) }
      }
    }
  }
}
