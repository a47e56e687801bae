/*
 * Converts FacebookPhoto to and from a JSON object keyed "id", "width", "height", "picture" and
 * "source". Reading gathers each field into a nullable local, then builds the photo once the
 * object closes. Width and height are mandatory and the three strings are not. Writing emits all
 * five keys in that fixed order, with "picture" carrying the url property.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class FacebookPhotoJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPhoto>() {

  /**
   * Positions here are the case numbers in fromJson, so reordering the names requires renumbering
   * the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "width",
      "height",
      "picture",
      "source")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "width")

  override fun toString(): String = "GeneratedJsonAdapter(${"FacebookPhoto"})"

  override fun fromJson(reader: JsonReader): FacebookPhoto {
    reader.beginObject()
    var id: String? = null
    // Width and height stay null only until their keys are read, which lets the end of fromJson
    // tell a missing key from a present one.
    var width: Int? = null
    var height: Int? = null
    var url: String? = null
    var source: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
        }
        2 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> source = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookPhoto(
        id = id,
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        url = url,
        source = source
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookPhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
