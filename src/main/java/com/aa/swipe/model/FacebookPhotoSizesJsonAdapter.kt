/*
 * Converts FacebookPhotoSizes to and from a JSON object with a single "images" array of photos.
 * Unlike the "data" list adapters, this one treats the list as optional. A missing key or a JSON
 * null both leave photoList null, and neither case raises missingProperty or unexpectedNull.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacebookPhotoSizesJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPhotoSizes>() {

  private val options: JsonReader.Options = JsonReader.Options.of("images")

  private val nullableListOfFacebookPhotoAdapter: JsonAdapter<List<FacebookPhoto>?> =
      moshi.adapter<List<FacebookPhoto>?>(Types.newParameterizedType(List::class.java,
      FacebookPhoto::class.java), emptySet(), "photoList")

  override fun toString(): String = "GeneratedJsonAdapter(${"FacebookPhotoSizes"})"

  override fun fromJson(reader: JsonReader): FacebookPhotoSizes {
    reader.beginObject()
    var photoList: List<FacebookPhoto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> photoList = nullableListOfFacebookPhotoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookPhotoSizes(
        photoList = photoList
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookPhotoSizes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    // When photoList is null, the "images" key is still written, followed by whatever the list
    // adapter emits for null.
    nullableListOfFacebookPhotoAdapter.toJson(writer, value_.photoList)
    writer.endObject()
  }
}
