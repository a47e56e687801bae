package app.message2

import app.channel.ChannelType
import app.chat.ChatContext
import app.json.JsonTypeAdapter
import app.log.Logger
import app.source.MessageSourceHolder
import chat.main.SendbirdChat
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

/**
 * Base for chat messages. Only channelUrl, messageId and createdAt come from the constructor;
 * every other field starts at its default until a subclass or this package sets it.
 */
abstract class BaseMessage(channelUrl: String, messageId: Long, createdAt: Long) {
    /**
     * Accessed before assignment, this throws UninitializedPropertyAccessException. The
     * deserializer below uses its own local context, not this field.
     */
    private lateinit var appContext: ChatContext

    public var version: Int = 0

    public var requestId: String? = null
        internal set

    public var overrideInfo: AppleCriticalAlertOptions? = null

    public var mentionType: MentionType = MentionType.USERS
        internal set

    /**
     * mentionedUserIds, mentionedUsers and reactions are exposed as read-only List, and their
     * references never change after construction.
     */
    public val mentionedUserIds: List<String> = ArrayList()

    public val mentionedUsers: List<User> = ArrayList()

    public val reactions: List<Reaction> = ArrayList()

    /**
     * Returns the [Sender] who sent this message.
     */
    public var sender: Sender? = null
        protected set

    public var customType: String = ""
        internal set

    public var data: String = ""
        protected set

    public val metaArrays: MutableList<MessageMetaArray> = ArrayList()

    public var message: String = ""
        protected set

    public var body: String = ""
        protected set

    /**
     * The status of this Message.
     */
    public var status: MessageStatus = MessageStatus.NONE
        protected set

    /**
     * createdAt comes from the constructor, while updatedAt and sequenceNumber stay 0 until a
     * subclass sets them.
     */
    public var createdAt: Long = createdAt
        protected set
    public var updatedAt: Long = 0
        protected set
    public var sequenceNumber: Long = 0
        protected set

    /**
     * The ID of the Message.
     */
    public var messageId: Long = messageId
        protected set
    /**
     * Private and defaulting to GROUP. Nothing in this class reassigns it.
     */
    private var channelType: ChannelType = ChannelType.GROUP

    /**
     * Returns the Channel URL of the Message.
     */
    public var channelUrl: String = channelUrl
        protected set

    public var parentInfo: ParentInfo? = null
        internal set

    public var threadInfo: ThreadInfo? = null
        internal set

    public var mentionInfo: MessageSourceHolder? = null
        internal set

    public var isHidden: Boolean = false

    public var isEdited: Boolean = false
        protected set

    public var isDeleted: Boolean = false
        protected set
    public var isLocalOnly: Boolean = false
    public var isSynced: Boolean = false
    public var errorCode: Int = 0
        internal set
    public var isSilent: Boolean = false
        internal set

    public var parentMessage: BaseMessage? = null
        internal set

    public var poll: Poll? = null
        protected set

    public companion object {
        @JvmField
        public val DEFAULT_CODES: Set<Int> = setOf(800101, 800120, 800180, 800200, 800210, 800400)

        @JvmField
        public val ALLOWED_TYPES: Set<Int> = setOf(800101, 800200, 800210)

        // Reads channel_url and channel_type from the JSON and builds the message; null when channel_url can't be read.
        @JvmField
        public val DESERIALIZER: JsonTypeAdapter<BaseMessage> = object : JsonTypeAdapter<BaseMessage>() {
            override fun fromJson(jsonObject: JsonObject): BaseMessage? {
                // A missing key, a value of an unhandled kind, or any exception while reading all
                // give null here, and that makes fromJson return null at the check below.
                val channelUrl: String? = if (jsonObject.has("channel_url")) {
                    try {
                        val element = jsonObject["channel_url"]
                        if (element is JsonPrimitive) {
                            val value: JsonElement = jsonObject["channel_url"]
                            try {
                                // kClass is always String::class here, so the primitive is read
                                // with asString. For example, a number 42 yields "42" and a
                                // boolean true yields "true".
                                val kClass: KClass<*> = String::class
                                if (kClass == Byte::class) {
                                    value.asByte as String
                                } else if (kClass == Short::class) {
                                    value.asShort as String
                                } else if (kClass == Int::class) {
                                    value.asInt as String
                                } else if (kClass == Long::class) {
                                    value.asLong as String
                                } else if (kClass == Float::class) {
                                    value.asFloat as String
                                } else if (kClass == Double::class) {
                                    value.asDouble as String
                                } else if (kClass == BigDecimal::class) {
                                    value.asBigDecimal as String
                                } else if (kClass == BigInteger::class) {
                                    value.asBigInteger as String
                                } else if (kClass == Char::class) {
                                    value.asCharacter as String
                                } else if (kClass == String::class) {
                                    value.asString as String
                                } else if (kClass == Boolean::class) {
                                    value.asBoolean as String
                                } else if (kClass == JsonObject::class) {
                                    value.asJsonObject as String
                                } else if (kClass == JsonPrimitive::class) {
                                    value.asJsonPrimitive as String
                                } else if (kClass == JsonArray::class) {
                                    value.asJsonArray as String
                                } else if (kClass == JsonNull::class) {
                                    value.asJsonNull as String
                                } else if (kClass == JsonElement::class) {
                                    value as String
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                // A primitive that fails conversion is logged at error level and
                                // treated as absent.
                                if (value !is JsonNull) {
                                    Logger.e("Json parse expected : " + String::class.java.simpleName + ", actual: " + value)
                                }
                                null
                            }
                        } else if (element is JsonObject) {
                            // An object or array value fails the cast to String. The exception is
                            // caught below and logged at debug level, so the key reads as null.
                            jsonObject["channel_url"] as String
                        } else if (element is JsonArray) {
                            jsonObject["channel_url"] as String
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // Failures from the outer read are logged only at debug level, not as
                        // errors.
                        Logger.d(e)
                        null
                    }
                } else {
                    null
                }
                // A message is never built without a channel URL. After this check channelUrl is
                // smart-cast to non-null String for createMessageFromJson.
                if (channelUrl == null) {
                    return null
                }
                // Read with the same rules as channel_url. Unlike channel_url, a null result does
                // not stop deserialization and is handed to fromValue as is.
                val channelTypeValue: String? = if (jsonObject.has("channel_type")) {
                    try {
                        val element = jsonObject["channel_type"]
                        if (element is JsonPrimitive) {
                            val value: JsonElement = jsonObject["channel_type"]
                            try {
                                val kClass: KClass<*> = String::class
                                if (kClass == Byte::class) {
                                    value.asByte as String
                                } else if (kClass == Short::class) {
                                    value.asShort as String
                                } else if (kClass == Int::class) {
                                    value.asInt as String
                                } else if (kClass == Long::class) {
                                    value.asLong as String
                                } else if (kClass == Float::class) {
                                    value.asFloat as String
                                } else if (kClass == Double::class) {
                                    value.asDouble as String
                                } else if (kClass == BigDecimal::class) {
                                    value.asBigDecimal as String
                                } else if (kClass == BigInteger::class) {
                                    value.asBigInteger as String
                                } else if (kClass == Char::class) {
                                    value.asCharacter as String
                                } else if (kClass == String::class) {
                                    value.asString as String
                                } else if (kClass == Boolean::class) {
                                    value.asBoolean as String
                                } else if (kClass == JsonObject::class) {
                                    value.asJsonObject as String
                                } else if (kClass == JsonPrimitive::class) {
                                    value.asJsonPrimitive as String
                                } else if (kClass == JsonArray::class) {
                                    value.asJsonArray as String
                                } else if (kClass == JsonNull::class) {
                                    value.asJsonNull as String
                                } else if (kClass == JsonElement::class) {
                                    value as String
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                if (value !is JsonNull) {
                                    Logger.e("Json parse expected : " + String::class.java.simpleName + ", actual: " + value)
                                }
                                null
                            }
                        } else if (element is JsonObject) {
                            jsonObject["channel_type"] as String
                        } else if (element is JsonArray) {
                            jsonObject["channel_type"] as String
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    }
                } else {
                    null
                }
                val channelType: ChannelType = ChannelType.Companion.fromValue(channelTypeValue)
                // The context comes from the main SendbirdChat instance at parse time, not from
                // any message instance.
                val appContext = SendbirdChat.getMainInstanceLogging(false).getChatContext()
                return Companion.createMessageFromJson(appContext, jsonObject, channelUrl, channelType)
            }

            // Serialization is delegated to the message's own toJson, so each subclass controls
            // its output format.
            override fun toJson(instance: BaseMessage): JsonObject {
                return instance.toJson()
            }
        }
    }
}
