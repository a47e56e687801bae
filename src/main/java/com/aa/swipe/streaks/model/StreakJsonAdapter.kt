package com.aa.swipe.streaks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.IOException

@OptIn(ExperimentalStdlibApi::class)
internal class StreakJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Streak>() {

  /**
   * The JSON key streak fills streakDayAchieved, and positions 0 to 2 match the when cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "startCount", "streak")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This Int adapter serves both startCount and streakDayAchieved.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "startCount")

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Streak").append(')')
  }

  override fun fromJson(reader: JsonReader): Streak {
    var title: String? = null
    var startCount: Int? = null
    var streakDayAchieved: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }
        1 -> {
          startCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("startCount", "startCount", reader)
        }
        2 -> {
          // Errors for this field give the property name streakDayAchieved and the JSON key
          // streak.
          streakDayAchieved = intAdapter.fromJson(reader) ?: throw unexpectedNull("streakDayAchieved", "streak", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only after endObject, in constructor order, so only the first one
    // absent is reported.
    return Streak(
        title = title ?: throw missingProperty("title", "title", reader),
        startCount = startCount ?: throw missingProperty("startCount", "startCount", reader),
        streakDayAchieved = streakDayAchieved ?: throw missingProperty("streakDayAchieved", "streak", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Streak?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("startCount")
    intAdapter.toJson(writer, value_.startCount)
    // Written back under the key streak so that fromJson can read this output.
    writer.name("streak")
    intAdapter.toJson(writer, value_.streakDayAchieved)
    writer.endObject()
  }
}
