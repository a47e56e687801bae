/*
 * Reads and writes Conversation as a JSON object. fromJson collects each known field into a local
 * and throws when a required or non-null field arrives as JSON null. It also records in a bit mask
 * which of the three defaulted fields appeared. If all three were present it calls the primary
 * constructor. Otherwise it calls the synthetic defaults constructor through reflection, caches
 * that constructor in constructorRef, and passes the mask so Kotlin fills in the missing defaults.
 * toJson writes all six names in a fixed order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Class ConversationJsonAdapter. This is generated class which provides adapter for JSON (de)
 * serialization.
 *
 * @see Conversation
 *
 */
class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {

    /**
     * The index of each name here is the branch number in fromJson and also the parameter position
     * that the mask bits use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "messages", "message", "connectionDetail", "containsFirstMessage", "unreadMessageCount")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    private val nullableListOfMessageAdapter: JsonAdapter<List<Message>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(), "messages")

    private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java, emptySet(), "message")

    private val connectionDetailAdapter: JsonAdapter<ConnectionDetail> = moshi.adapter(ConnectionDetail::class.java, emptySet(), "connectionDetail")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "containsFirstMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unreadMessageCount")

    @Volatile
    private var constructorRef: Constructor<Conversation>? = null

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("Conversation").append(')') }
    }

    override fun fromJson(reader: JsonReader): Conversation {
        var connectionDetail: ConnectionDetail? = null
        // These are placeholders for the defaults constructor, which ignores them whenever the
        // matching mask bit is still set.
        var containsFirstMessage: Boolean? = false
        var unreadMessageCount: Int? = 0
        var user: User? = null
        var messages: List<Message>? = null
        var message: Message? = null
        // One bit per defaulted parameter; a cleared bit means the value was read from JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        // A JSON null for user is rejected here; a user that is missing altogether
                        // is caught only when the object is built.
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                1 -> messages = nullableListOfMessageAdapter.fromJson(reader)
                2 -> message = nullableMessageAdapter.fromJson(reader)
                3 -> {
                    connectionDetail = connectionDetailAdapter.fromJson(reader)
                    if (connectionDetail == null) {
                        throw Util.unexpectedNull("connectionDetail",
                                "connectionDetail", reader)
                    }
                    // Parameter 3 maps to bit 3 (value 8), and clearing that bit marks
                    // connectionDetail as supplied.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    containsFirstMessage = booleanAdapter.fromJson(reader)
                    if (containsFirstMessage == null) {
                        throw Util.unexpectedNull("containsFirstMessage",
                                "containsFirstMessage", reader)
                    }
                    // Parameter 4 maps to bit 4 (value 16).
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    unreadMessageCount = intAdapter.fromJson(reader)
                    if (unreadMessageCount == null) {
                        throw Util.unexpectedNull("unreadMessageCount",
                                "unreadMessageCount", reader)
                    }
                    // Parameter 5 maps to bit 5 (value 32).
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 (0x38) cleared, so all three defaulted fields were
        // read. For example, a payload without unreadMessageCount leaves the mask at 0xffffffe7
        // and takes the reflective path.
        return if (mask == 0xffffffc7.toInt()) {
            Conversation(
                    user = user ?: throw Util.missingProperty("user", "user", reader),
                    messages = messages,
                    message = message,
                    connectionDetail = connectionDetail as ConnectionDetail,
                    containsFirstMessage = containsFirstMessage!!,
                    unreadMessageCount = unreadMessageCount!!)
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The parameter types match the synthetic constructor: the six declared types,
                // then an int for the mask, then the marker type.
                localConstructorRef = Conversation::class.java.getDeclaredConstructor(User::class.java, List::class.java, Message::class.java, ConnectionDetail::class.java, Boolean::class.javaPrimitiveType, Integer::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // The trailing null fills the marker slot. Each bit still set in the mask tells the
            // constructor to use the declared default in place of the placeholder argument.
            localConstructorRef!!.newInstance(
                    user ?: throw Util.missingProperty("user", "user", reader),
                    messages,
                    message,
                    connectionDetail,
                    containsFirstMessage,
                    unreadMessageCount,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Conversation?) {
        if (value_ == null) {
            // A null conversation is rejected; only a nullSafe() wrapper can write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("messages")
        nullableListOfMessageAdapter.toJson(writer, value_.messages)
        writer.name("message")
        nullableMessageAdapter.toJson(writer, value_.message)
        writer.name("connectionDetail")
        connectionDetailAdapter.toJson(writer, value_.connectionDetail)
        writer.name("containsFirstMessage")
        booleanAdapter.toJson(writer, value_.containsFirstMessage)
        writer.name("unreadMessageCount")
        intAdapter.toJson(writer, value_.unreadMessageCount)
        writer.endObject()
    }
}
