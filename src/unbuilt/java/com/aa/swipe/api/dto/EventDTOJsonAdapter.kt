/*
 * Converts EventDTO to and from a JSON object for Moshi. Field names are matched through a
 * prebuilt Options table. Each value is delegated to the EventKey or EventAction adapter that
 * Moshi supplied at construction. Reading accepts unknown names and any field order, but throws
 * when a field is null or absent. Writing emits both fields in a fixed order and rejects a null
 * DTO.
 */
package com.aa.swipe.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import events.EventAction
import events.EventKey

class EventDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDTO>() {
    /**
     * The index order here must match the branches in fromJson: 0 is eventKey and 1 is
     * eventAction.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "eventKey",
            "eventAction",
        )

    /**
     * Resolved once, with no qualifier annotations; the name argument labels this property in
     * Moshi's error messages.
     */
    private val eventKeyAdapter: JsonAdapter<EventKey> =
        moshi.adapter(
            EventKey::class.java,
            emptySet(),
            "eventKey",
        )

    private val eventActionAdapter: JsonAdapter<EventAction> =
        moshi.adapter(
            EventAction::class.java,
            emptySet(),
            "eventAction",
        )

    override fun fromJson(reader: JsonReader): EventDTO {
        // A null here means the field has not been seen yet; if a key repeats, the later value
        // overwrites the earlier one.
        var eventKey: EventKey? = null
        var eventAction: EventAction? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options, and those pairs are skipped so
            // extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws at once instead of counting as a missing field.
                    eventKey =
                        eventKeyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventKey", "eventKey", reader)
                }

                1 -> {
                    eventAction =
                        eventActionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "eventAction",
                                "eventAction",
                                reader,
                            )
                }
            }
        }
        reader.endObject()

        // A field still null at this point never appeared, so missingProperty throws; for example,
        // an object holding only eventKey fails on eventAction.
        return EventDTO(
            eventKey = eventKey ?: throw Util.missingProperty("eventKey", "eventKey", reader),
            eventAction =
                eventAction
                    ?: throw Util.missingProperty("eventAction", "eventAction", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventKey")
        eventKeyAdapter.toJson(writer, value_.eventKey)
        writer.name("eventAction")
        eventActionAdapter.toJson(writer, value_.eventAction)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EventDTO"})"
}
