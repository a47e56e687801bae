/*
 * Converts UserFeedbackDTO to and from a JSON object whose two string keys are both required.
 * Reading collects each key into a nullable local and builds the DTO only after the object closes,
 * so key order in the input does not matter. Writing always emits both keys, feedBackText first. A
 * single string adapter from the supplied Moshi instance handles both values in each direction.
 */
package com.aa.swipe.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserFeedbackDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserFeedbackDTO>() {
  /**
   * The position of each name here is what selectName returns, so 0 means feedBackText and 1 means
   * feedBackSource in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedBackText", "feedBackSource")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "feedBackText")

  override fun fromJson(reader: JsonReader): UserFeedbackDTO {
    var feedBackText: String? = null
    var feedBackSource: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, while a JSON null throws instead of being
      // stored.
      when (reader.selectName(options)) {
        0 -> feedBackText = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("feedBackText", "feedBackText", reader)
        1 -> feedBackSource = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("feedBackSource", "feedBackSource", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, naming feedBackText first if both are
    // absent.
    return UserFeedbackDTO(
        feedBackText = feedBackText ?: throw missingProperty("feedBackText", "feedBackText", reader),
        feedBackSource = feedBackSource ?: throw missingProperty("feedBackSource", "feedBackSource", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserFeedbackDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedBackText")
    stringAdapter.toJson(writer, value_.feedBackText)
    writer.name("feedBackSource")
    stringAdapter.toJson(writer, value_.feedBackSource)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserFeedbackDTO").append(')')
  }
}
