/*
 * Converts Streak to and from a JSON object with Moshi, with one String adapter and one Int
 * adapter shared by both counts. fromJson gathers the three fields in any order, skips unknown
 * keys and throws if any field is null or missing, since none has a default. toJson writes title,
 * startCount and streak in that fixed order.
 */
package com.aa.swipe.network.domains.streaks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreakJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Streak>() {
    /**
     * selectName returns these indices: 0 for title, 1 for startCount, 2 for streak; it returns -1
     * for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "startCount", "streak")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * One Int adapter serves both startCount and the "streak" field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "startCount")

    override fun fromJson(reader: JsonReader): Streak {
        var title: String? = null
        var startCount: Int? = null
        var streakDayAchieved: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    startCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startCount", "startCount", reader)
                }

                2 -> {
                    // The JSON key is "streak" but the property is streakDayAchieved, so errors
                    // name both.
                    streakDayAchieved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streakDayAchieved", "streak", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked only after endObject, so a missing key throws
        // missingProperty while an explicit null has already thrown unexpectedNull above.
        return Streak(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            startCount = startCount ?: throw Util.missingProperty("startCount", "startCount", reader),
            streakDayAchieved = streakDayAchieved ?: throw Util.missingProperty("streakDayAchieved", "streak", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Streak?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("startCount")
        intAdapter.toJson(writer, value.startCount)
        writer.name("streak")
        intAdapter.toJson(writer, value.streakDayAchieved)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("Streak").append(')')
        }
}
