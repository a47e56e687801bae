/*
 * Converts PostStreakRequest to and from a one-field JSON object with Moshi, delegating the
 * "event" value to the StreakEvent adapter obtained from the supplied Moshi. fromJson accepts the
 * key in any position, skips unknown keys and throws if "event" is null or absent. toJson always
 * writes exactly that one field.
 */
package com.aa.swipe.network.domains.streaks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import events.StreakEvent

class PostStreakRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostStreakRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val eventTypeAdapter: JsonAdapter<StreakEvent> =
        moshi.adapter<StreakEvent>(StreakEvent::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): PostStreakRequest {
        var event: StreakEvent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "event", the only option, and -1 for any other key.
            when (reader.selectName(options)) {
                0 ->
                    event =
                        eventTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("event", "event", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "event" key leaves event null, which throws here after the object has been
        // fully consumed.
        return PostStreakRequest(
            event = event ?: throw Util.missingProperty("event", "event", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PostStreakRequest?,
    ) {
        // Only a nullSafe() wrapper lets a null request be written; called directly, this adapter
        // rejects null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("event")
        eventTypeAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("PostStreakRequest").append(')')
        }
}
