/*
 * Reads and writes VisibilityDTO as a one-key JSON object. fromJson keeps the flag in a nullable
 * Boolean so an absent key can be told apart from false, and after the object closes it throws if
 * the key never appeared. toJson has no null handling of its own, so a null DTO throws unless the
 * adapter is wrapped with nullSafe.
 */
package com.aa.swipe.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class VisibilityDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisibilityDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "visible")

  override fun fromJson(reader: JsonReader): VisibilityDTO {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null for visible throws here rather than defaulting to false.
        0 -> visible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("visible", "visible",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VisibilityDTO(
        visible = visible ?: throw missingProperty("visible", "visible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VisibilityDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VisibilityDTO").append(')')
  }
}
