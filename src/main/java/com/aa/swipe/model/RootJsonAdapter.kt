/*
 * Converts Root to and from JSON, reading "name" into rootsName and "id" into rootsId. fromJson
 * requires id and uses a mask to track whether name was present. It then builds the object with
 * either the plain constructor or a reflectively found constructor that applies rootsName's
 * default.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RootJsonAdapter(moshi: Moshi) : JsonAdapter<Root>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rootsName")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "rootsId")


  /**
   * Cached after the first lookup, so later calls skip the reflective search.
   */
  @Volatile
  private var constructorRef: Constructor<Root>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Root {
    var rootsName: String? = null
    var rootsId: Int? = null
    // A bit still set marks a parameter that was absent and takes its default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rootsName = nullableStringAdapter.fromJson(reader)
          // Only one parameter has a default, so setting -2 clears its bit; an explicit JSON null
          // still counts as present.
          mask = -2
        }
        // A null id throws immediately, and a missing id throws when the object is built.
        1 -> rootsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootsId",
            "id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when name was present; when it was absent, mask is still -1 and the constructor
    // below fills rootsName from its default.
    if (mask == -2) {
      return Root(rootsName, rootsId ?: throw Util.missingProperty("rootsId", "id", reader))
    }
    val localConstructor: Constructor<Root> = this.constructorRef
        ?: Root::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(rootsName,
        rootsId ?: throw Util.missingProperty("rootsId", "id", reader), mask, null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Root?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.rootsName)
    writer.name("id")
    intAdapter.toJson(writer, value_.rootsId)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"Root"})"
  }
}
