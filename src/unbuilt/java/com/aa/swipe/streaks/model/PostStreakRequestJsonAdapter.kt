package com.aa.swipe.streaks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.IOException
import streaks.StreakTrigger

@OptIn(ExperimentalStdlibApi::class)
internal class PostStreakRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostStreakRequest>() {

  /**
   * Each name's position is the selectName result matched in fromJson, so names and cases must
   * stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event")

  private val eventTypeAdapter: JsonAdapter<StreakTrigger> =
      moshi.adapter(StreakTrigger::class.java, emptySet(), "event")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PostStreakRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PostStreakRequest {
    var event: StreakTrigger? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for event fails here instead of leaving the property unset.
          event = eventTypeAdapter.fromJson(reader) ?: throw unexpectedNull("event", "event",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with no event key fails only here, after the whole object has been read.
    return PostStreakRequest(
        event = event ?: throw missingProperty("event", "event", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: PostStreakRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    eventTypeAdapter.toJson(writer, value_.event)
    writer.endObject()
  }
}
