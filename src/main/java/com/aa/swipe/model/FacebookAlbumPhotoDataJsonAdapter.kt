/*
 * Converts between a JSON object and FacebookAlbumPhotoData by reading or writing only its "url"
 * key. Because url may be absent or null, a bare {} still builds an object with a null url.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacebookAlbumPhotoDataJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookAlbumPhotoData>() {

  /**
   * Position 0 here is the 0 branch in fromJson; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(${"FacebookAlbumPhotoData"})"

  override fun fromJson(reader: JsonReader): FacebookAlbumPhotoData {
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the input are ignored
          // rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookAlbumPhotoData(
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookAlbumPhotoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
