/*
 * Converts ConnectionsHistoryStatus to and from a JSON object with the keys likePlusReceived and
 * willCauseMutual. fromJson collects whichever keys appear into locals while clearing one bit per
 * key in mask0. It then calls the plain constructor, or, when a key was absent, a reflective
 * defaults constructor that receives the mask. toJson always writes both keys.
 */
package com.aa.swipe.network.domains.profile.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConnectionsHistoryStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectionsHistoryStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("likePlusReceived",
      "willCauseMutual")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "likePlusReceived")

  @Volatile
  private var constructorRef: Constructor<ConnectionsHistoryStatus>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConnectionsHistoryStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): ConnectionsHistoryStatus {
    var likePlusReceived: Boolean? = null
    var willCauseMutual: Boolean? = null
    // All bits start set; bit 0 stands for likePlusReceived and bit 1 for willCauseMutual, and a
    // bit still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          likePlusReceived = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          willCauseMutual = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields were read: no defaults needed
    if (mask0 == 0xfffffffc.toInt()) {
        return ConnectionsHistoryStatus(
            likePlusReceived = likePlusReceived,
            willCauseMutual = willCauseMutual,
        )
    } else {
        // Missing fields are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<ConnectionsHistoryStatus> = this.constructorRef ?:
            ConnectionsHistoryStatus::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The looked-up constructor is kept in constructorRef, so later partial objects
                // skip the reflective lookup.
                this.constructorRef = it
            }
        // Example: with only likePlusReceived present, mask0 is 0xfffffffe, so bit 1 stays set and
        // willCauseMutual takes its declared default of null.
        return localConstructor.newInstance(
            likePlusReceived,
            willCauseMutual,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConnectionsHistoryStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("likePlusReceived")
    nullableBooleanAdapter.toJson(writer, value.likePlusReceived)
    writer.name("willCauseMutual")
    nullableBooleanAdapter.toJson(writer, value.willCauseMutual)
    writer.endObject()
  }
}
