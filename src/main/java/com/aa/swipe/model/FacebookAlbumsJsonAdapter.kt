/*
 * Reads and writes FacebookAlbums as a JSON object with one "data" array. The list is built
 * through a Moshi adapter for List<FacebookAlbum>, so each element goes to whatever adapter Moshi
 * holds for FacebookAlbum. Reading demands that the array be present and non-null.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class FacebookAlbumsJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookAlbums>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType keeps the element type at runtime, which a plain List class token
   * would lose.
   */
  private val listOfFacebookAlbumAdapter: JsonAdapter<List<FacebookAlbum>> =
      moshi.adapter<List<FacebookAlbum>>(Types.newParameterizedType(List::class.java,
      FacebookAlbum::class.java), emptySet(), "albumList")

  override fun toString(): String = "GeneratedJsonAdapter(${"FacebookAlbums"})"

  override fun fromJson(reader: JsonReader): FacebookAlbums {
    reader.beginObject()
    var albumList: List<FacebookAlbum>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          albumList = listOfFacebookAlbumAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("albumList", "data", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array gives an empty list and passes; only an absent key reaches missingProperty
    // here.
    return FacebookAlbums(
        albumList = albumList ?: throw Util.missingProperty("albumList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookAlbums?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfFacebookAlbumAdapter.toJson(writer, value_.albumList)
    writer.endObject()
  }
}
