/*
 * Converts between JSON and AffinityMigrationResult, in which the two strings are required and
 * loginDisabled has a default. Reading collects a value for each key and records in a bit mask
 * whether the defaulted field was seen. It then calls either the plain constructor or the
 * reflective defaults constructor. Writing emits all three keys in a fixed order.
 */
package com.aa.swipe.network.domains.migration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AffinityMigrationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<AffinityMigrationResult>() {
  /**
   * The reflective constructor lookup is cached after first use. Volatile makes a stored reference
   * visible to other threads, and concurrent first calls only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AffinityMigrationResult>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("loginDisabled",
      "encryptedUserId", "token")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "loginDisabled")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  override fun fromJson(reader: JsonReader): AffinityMigrationResult {
    var loginDisabled: Int? = null
    var userId: String? = null
    var accessToken: String? = null
    // Bit 0 is cleared once loginDisabled has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loginDisabled = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        // A JSON null for encryptedUserId or token fails at once, while a missing key is detected
        // only after the object ends.
        1 -> userId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userId", "encryptedUserId", reader)
        2 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bit 0 gives -2, so this holds exactly when loginDisabled appeared
    // in the JSON, even as an explicit null.
    if (mask0 == -2) {
      // Every parameter with a default was read, call the constructor directly.
      return AffinityMigrationResult(
          loginDisabled = loginDisabled,
          userId = userId ?: throw Util.missingProperty("userId", "encryptedUserId", reader),
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "token", reader)
      )
    }
    // Otherwise go through the synthetic defaults constructor so that defaults apply.
    val localConstructor: Constructor<AffinityMigrationResult> = this.constructorRef
        ?: AffinityMigrationResult::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // On this path mask0 is still -1, so its set bit 0 tells the constructor to apply the null
    // default for loginDisabled; the trailing null fills the marker parameter. Both paths
    // therefore give a null loginDisabled when the key is absent or null.
    return localConstructor.newInstance(
        loginDisabled,
        userId ?: throw Util.missingProperty("userId", "encryptedUserId", reader),
        accessToken ?: throw Util.missingProperty("accessToken", "token", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AffinityMigrationResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginDisabled")
    nullableIntAdapter.toJson(writer, value.loginDisabled)
    writer.name("encryptedUserId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AffinityMigrationResult").append(')')
  }
}
