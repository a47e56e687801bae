/*
 * Reads and writes SharedUser as a JSON object with the keys user and resultCode. The user value
 * is delegated to a User adapter taken from the Moshi instance. fromJson tells two failures apart:
 * an explicit null throws unexpectedNull as soon as it is read, and a key absent from the whole
 * object throws missingProperty after endObject. Unknown keys are skipped.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SharedUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SharedUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "user", "resultCode")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "resultCode")

  override fun toString(): String = buildString(
      32) {
    append("GeneratedJsonAdapter(").append("SharedUser")
    .append(')')
  }

  override fun fromJson(reader: JsonReader): SharedUser {
    var user: User? = null
    // Boxed and starting at null, so that after the loop null can only mean the key never
    // appeared.
    var resultCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        1 -> resultCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "resultCode", "resultCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object has been consumed. For example,
    // {"resultCode":10} fails here because user is missing.
    val localUser = user ?: throw Util.missingProperty("user", "user", reader)
    val localResultCode = resultCode ?: throw Util.missingProperty("resultCode", "resultCode", reader)
    return SharedUser(
        user = localUser,
        resultCode = localResultCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: SharedUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, user first and then resultCode.
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("resultCode")
    intAdapter.toJson(writer, value_.resultCode)
    writer.endObject()
  }
}
