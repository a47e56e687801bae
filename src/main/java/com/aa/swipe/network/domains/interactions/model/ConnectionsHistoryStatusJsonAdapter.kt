/*
 * Converts ConnectionsHistoryStatus to and from JSON with Moshi. fromJson matches each name
 * against a fixed options table, decodes the value with a delegate adapter per type, and clears
 * one bit of a mask for every property it finds. When all seven are found it calls the constructor
 * directly. Otherwise it passes the mask to the constructor that fills in defaults, which is found
 * by reflection once and cached in a volatile field. toJson always writes all seven names in
 * declaration order.
 */
package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import interactions.InteractionIntent
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ConnectionsHistoryStatus].
 */
class ConnectionsHistoryStatusJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConnectionsHistoryStatus>() {

    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "likePlusReceived", "willCauseMutual", "receivedIntent", "messageText", "communicationType", "noteReceived",
            "sentIntent")

    /**
     * Shared by the three Boolean? properties; the name argument only labels errors.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "likePlusReceived")

    private val nullableInteractionIntentAdapter: JsonAdapter<InteractionIntent?> =
            moshi.adapter(InteractionIntent::class.java, emptySet(), "receivedIntent")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "messageText")

    /**
     * Shared by communicationType and sentIntent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "communicationType")

    /**
     * Concurrent first calls may each look up the constructor; every later call reuses whichever
     * result was stored.
     */
    @Volatile
    private var constructorRef: Constructor<ConnectionsHistoryStatus>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConnectionsHistoryStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): ConnectionsHistoryStatus {
        var likePlusReceived: Boolean? = null
        var willCauseMutual: Boolean? = null
        var receivedIntent: InteractionIntent? = null
        var messageText: String? = null
        var communicationType: Int? = null
        var noteReceived: Boolean? = null
        var sentIntent: Int? = null

        // Each bit still set marks a property absent from the JSON, to be filled with its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Bit n of the mask belongs to option index n. A JSON null still counts as present and
            // clears its bit, and the value is then stored as null.
            when (reader.selectName(options)) {
                0 -> {
                    likePlusReceived = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    willCauseMutual = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    receivedIntent = nullableInteractionIntentAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    messageText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    communicationType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    noteReceived = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    sentIntent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All seven bits cleared leaves 0xffffff80. For example, JSON holding only messageText
        // gives -1 and ~8 = 0xfffffff7, which takes the reflective branch so the other six get
        // their defaults.
        return if (mask0 == 0xffffff80.toInt()) {
            ConnectionsHistoryStatus(
                    likePlusReceived = likePlusReceived,
                    willCauseMutual = willCauseMutual,
                    receivedIntent = receivedIntent,
                    messageText = messageText,
                    communicationType = communicationType,
                    noteReceived = noteReceived,
                    sentIntent = sentIntent
            )
        } else {
            // Seven boxed property types, then the int mask, then the marker type, in that order.
            val localConstructor = constructorRef ?: ConnectionsHistoryStatus::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    InteractionIntent::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    likePlusReceived,
                    willCauseMutual,
                    receivedIntent,
                    messageText,
                    communicationType,
                    noteReceived,
                    sentIntent,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected here; nullSafe() wraps the adapter so that null writes as JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: ConnectionsHistoryStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the writer, and whether they show up in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("likePlusReceived")
        nullableBooleanAdapter.toJson(writer, value_.likePlusReceived)
        writer.name("willCauseMutual")
        nullableBooleanAdapter.toJson(writer, value_.willCauseMutual)
        writer.name("receivedIntent")
        nullableInteractionIntentAdapter.toJson(writer, value_.receivedIntent)
        writer.name("messageText")
        nullableStringAdapter.toJson(writer, value_.messageText)
        writer.name("communicationType")
        nullableIntAdapter.toJson(writer, value_.communicationType)
        writer.name("noteReceived")
        nullableBooleanAdapter.toJson(writer, value_.noteReceived)
        writer.name("sentIntent")
        nullableIntAdapter.toJson(writer, value_.sentIntent)
        writer.endObject()
    }
}
