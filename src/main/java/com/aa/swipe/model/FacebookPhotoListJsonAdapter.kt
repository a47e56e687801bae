/*
 * Reads and writes FacebookPhotoList as a JSON object whose "data" array is decoded element by
 * element through the FacebookPhoto adapter that Moshi supplies. With duplicate "data" keys the
 * last one's list wins. Unknown keys are skipped, and a null or absent array fails the read.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class FacebookPhotoListJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPhotoList>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfFacebookPhotoAdapter: JsonAdapter<List<FacebookPhoto>> =
      moshi.adapter<List<FacebookPhoto>>(Types.newParameterizedType(List::class.java,
      FacebookPhoto::class.java), emptySet(), "photoList")

  override fun toString(): String = "GeneratedJsonAdapter(${"FacebookPhotoList"})"

  override fun fromJson(reader: JsonReader): FacebookPhotoList {
    reader.beginObject()
    var photoList: List<FacebookPhoto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null array throws unexpectedNull immediately; an empty array is accepted.
          photoList = listOfFacebookPhotoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("photoList", "data", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookPhotoList(
        photoList = photoList ?: throw Util.missingProperty("photoList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookPhotoList?) {
    // A null wrapper cannot be written; callers that want null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfFacebookPhotoAdapter.toJson(writer, value_.photoList)
    writer.endObject()
  }
}
