/*
 * Maps a JSON object whose "data" key holds a nested object onto FacebookAlbumPhoto, handing that
 * inner object to the Moshi adapter for FacebookAlbumPhotoData. Reading requires "data" to be
 * present and non-null. Writing emits the key and passes the nested value to the same adapter.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class FacebookAlbumPhotoJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookAlbumPhoto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Looked up once at construction; the third argument names the property when Moshi reports that
   * no adapter can be found.
   */
  private val facebookAlbumPhotoDataAdapter: JsonAdapter<FacebookAlbumPhotoData> =
      moshi.adapter<FacebookAlbumPhotoData>(FacebookAlbumPhotoData::class.java,
      emptySet(), "facebookAlbumPhotoData")

  override fun toString(): String = "GeneratedJsonAdapter(${"FacebookAlbumPhoto"})"

  override fun fromJson(reader: JsonReader): FacebookAlbumPhoto {
    reader.beginObject()
    var facebookAlbumPhotoData: FacebookAlbumPhotoData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "data" fails at once with unexpectedNull rather than waiting
          // for the missing-key check below.
          facebookAlbumPhotoData = facebookAlbumPhotoDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("facebookAlbumPhotoData", "data", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means "data" never appeared, e.g. {"other":1} throws missingProperty.
    return FacebookAlbumPhoto(
        facebookAlbumPhotoData = facebookAlbumPhotoData ?: throw
            Util.missingProperty("facebookAlbumPhotoData", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookAlbumPhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    facebookAlbumPhotoDataAdapter.toJson(writer, value_.facebookAlbumPhotoData)
    writer.endObject()
  }
}
