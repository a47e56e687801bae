/*
 * Reads and writes SharedLink as a JSON object with the keys text and url. Both values are
 * nullable, so a missing key and an explicit null give the same result: null. Unknown keys are
 * skipped. No input object is rejected for missing or null fields. On output, both keys are always
 * written, even when their values are null.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SharedLinkJsonAdapter(moshi: Moshi) : JsonAdapter<SharedLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "url")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SharedLink").append(')') }

  /**
   * One String adapter serves both fields. It is requested with the name text, but url goes
   * through it as well.
   */
  private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
      "text")
  override fun fromJson(reader: JsonReader): SharedLink {
    var _text: String? = null
    var _url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _text = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          _url = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Because nothing is required, an empty object {} yields SharedLink(null, null).
    return SharedLink(
        text = _text,
        url = _url
    )
  }

  override fun toJson(writer: JsonWriter, value_: SharedLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
