/*
 * Converts PostMessageDTO to and from a ten-property JSON object through Moshi. The constructor
 * fetches each value adapter once, and fromJson and toJson share them along with the options
 * table. fromJson collects values into locals and uses an int mask to record whether featureOrigin
 * arrived. It then calls either the plain constructor or the Kotlin default-argument constructor,
 * which is looked up by reflection and cached. toJson writes every property in a fixed order.
 */
package com.aa.swipe.network.legacy.messages.dto

import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import messages.MessageType

/**
 * All adapters are fetched in field initializers, so construction fails at once if the Moshi given
 * cannot supply adapters for MessageOriginType or MessageType.
 */
class PostMessageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PostMessageDTO>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that order. Reordering the list alone would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recipientUserId",
        "content",
        "featureOrigin",
        "cannedMessageId",
        "messageType",
        "externalId",
        "deleteReceivedLike",
        "useFreeMessage",
        "trackingId",
        "senderClientEventTime",
    )

    /**
     * One String adapter serves all five String properties. The name passed in only labels errors
     * raised during the adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "recipientUserId",
        )

    private val messageOriginTypeAdapter: JsonAdapter<MessageOriginType> =
        moshi.adapter(
            MessageOriginType::class.java,
            emptySet(),
            "featureOrigin",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "cannedMessageId",
        )

    private val nullableMessagesMessageTypeResponseAdapter: JsonAdapter<MessageType?> =
        moshi.adapter(
            MessageType::class.java,
            emptySet(),
            "messageType",
        )

    /**
     * Shared by deleteReceivedLike and useFreeMessage, both of which are primitive and non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "deleteReceivedLike",
        )

    /**
     * Cached on the first read that lacks featureOrigin. It is volatile so that other threads see
     * the stored reference. Concurrent first lookups each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PostMessageDTO>? = null

    /**
     * Reads exactly one JSON object and ignores unknown keys. A missing or null value for a
     * required field throws JsonDataException.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): PostMessageDTO {
        // Bit 2 stays set while featureOrigin is absent, so the default-value constructor is used
        var mask = -1

        // The locals start as null so that the code after endObject can tell a key that never
        // appeared from one that did.
        reader.beginObject()
        var recipientUserId: String? = null
        var content: String? = null
        var messageOriginType: MessageOriginType? = null
        var cannedMessageId: Int? = null
        var messageType: MessageType? = null
        var externalId: String? = null
        var deleteReceivedLike: Boolean? = null
        var useFreeMessage: Boolean? = null
        var trackingId: String? = null
        var senderClientEventTime: String? = null

        while (reader.hasNext()) {
            // ktlint-disable
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key is repeated, the later value overwrites the earlier one.
                0 -> recipientUserId = nullableStringAdapter.fromJson(reader)

                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                }

                // featureOrigin may be absent but not an explicit null. A value that is present
                // clears bit 2, so its default will not be applied.
                2 -> {
                    messageOriginType =
                        messageOriginTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "featureOrigin",
                                "featureOrigin",
                                reader,
                            )
                    // For example, -1 combined with the inverse of 4 gives -5, which is the value
                    // the check after the loop looks for.
                    mask = mask and 4.inv()
                }

                3 -> {
                    cannedMessageId = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    messageType =
                        nullableMessagesMessageTypeResponseAdapter.fromJson(reader)
                }

                5 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                }

                // An explicit null is rejected here, but a missing key is only reported after the
                // object ends. useFreeMessage is handled the same way.
                6 -> {
                    deleteReceivedLike =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deleteReceivedLike",
                                "deleteReceivedLike",
                                reader,
                            )
                }

                7 -> {
                    useFreeMessage =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "useFreeMessage",
                                "useFreeMessage",
                                reader,
                            )
                }

                8 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    senderClientEventTime = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // The closing brace is consumed before the missing-property checks, so those checks run on
        // a fully read object.
        reader.endObject()

        // When the mask is -5, featureOrigin was read, and the cast succeeds because that branch
        // stores only non-null values. Otherwise the mask is still -1, and the synthetic
        // constructor receives the field values, the mask and a null marker. Kotlin then applies
        // featureOrigin's default because bit 2 is set. Integer rather than int matches the
        // nullable cannedMessageId.
        return if (mask == -5) {
            // A missing deleteReceivedLike or useFreeMessage throws JsonDataException naming that
            // property.
            PostMessageDTO(
                recipientUserId = recipientUserId,
                content = content,
                featureOrigin = messageOriginType as MessageOriginType,
                cannedMessageId = cannedMessageId,
                messageType = messageType,
                externalId = externalId,
                deleteReceivedLike =
                    deleteReceivedLike
                        ?: throw Util.missingProperty(
                            "deleteReceivedLike",
                            "deleteReceivedLike",
                            reader,
                        ),
                useFreeMessage =
                    useFreeMessage
                        ?: throw Util.missingProperty(
                            "useFreeMessage",
                            "useFreeMessage",
                            reader,
                        ),
                trackingId = trackingId,
                senderClientEventTime = senderClientEventTime,
            )
        } else {
            (
                this.constructorRef ?: PostMessageDTO::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        MessageOriginType::class.java,
                        Integer::class.java,
                        MessageType::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            ).newInstance(
                recipientUserId,
                content,
                messageOriginType,
                cannedMessageId,
                messageType,
                externalId,
                deleteReceivedLike
                    ?: throw Util.missingProperty("deleteReceivedLike", "deleteReceivedLike", reader),
                useFreeMessage
                    ?: throw Util.missingProperty("useFreeMessage", "useFreeMessage", reader),
                trackingId,
                senderClientEventTime,
                mask,
                null,
            )
        }
    }

    @Suppress("LongMethod")
    override fun toJson(
        writer: JsonWriter,
        value_: PostMessageDTO?,
    ) {
        // Only the whole object must be non-null here. Wrapping the adapter with nullSafe() lets
        // callers write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are always written in this order, whatever order the input had. Null values go
        // through their nullable adapters, so the writer's serializeNulls setting decides whether
        // those keys appear.
        writer.beginObject()
        writer.name("recipientUserId")
        nullableStringAdapter.toJson(writer, value_.recipientUserId)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value_.content)
        writer.name("featureOrigin")
        this.messageOriginTypeAdapter.toJson(writer, value_.featureOrigin)
        writer.name("cannedMessageId")
        this.nullableIntAdapter.toJson(writer, value_.cannedMessageId)
        writer.name("messageType")
        this.nullableMessagesMessageTypeResponseAdapter.toJson(
            writer,
            value_.messageType,
        )
        writer.name("externalId")
        this.nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("deleteReceivedLike")

        // Both flags are primitives, so each one is written as true or false.
        this.booleanAdapter.toJson(writer, value_.deleteReceivedLike)
        writer.name("useFreeMessage")
        this.booleanAdapter.toJson(writer, value_.useFreeMessage)
        writer.name("trackingId")
        this.nullableStringAdapter.toJson(writer, value_.trackingId)
        writer.name("senderClientEventTime")
        this.nullableStringAdapter.toJson(writer, value_.senderClientEventTime)
        writer.endObject()
    }

    /**
     * This is the label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PostMessageDTO)"
}
