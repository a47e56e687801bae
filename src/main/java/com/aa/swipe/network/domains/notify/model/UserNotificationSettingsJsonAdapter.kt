/*
 * Reads JSON objects with maxResults, totalItems and items into UserNotificationSettings and
 * writes them back with Moshi. fromJson requires both counts but lets items be absent, tracking
 * its presence in a bitmask: if seen, the primary constructor is used, otherwise a reflective
 * defaults constructor cached in constructorRef lets the class supply its own default. toJson
 * always writes all three keys.
 */
package com.aa.swipe.network.domains.notify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class UserNotificationSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserNotificationSettings>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
   * it must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxResults", "totalItems", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "maxResults")

  private val itemsAdapter: JsonAdapter<List<UserNotificationSetting>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserNotificationSetting::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<UserNotificationSettings>? = null

  override fun fromJson(reader: JsonReader): UserNotificationSettings {
    var maxResults: Int? = null
    var totalItems: Int? = null
    var items: List<UserNotificationSetting>? = null
    // Bit 2 stands for the third constructor parameter, items: starting at -1 every bit is set,
    // and clearing it gives 0xfffffffb, the value tested after the loop.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> maxResults = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxResults",
            "maxResults", reader)
        1 -> totalItems = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalItems",
            "totalItems", reader)
        2 -> {
          // An explicit JSON null for items still clears the bit, so null is kept rather than
          // replaced by the default.
          items = this.itemsAdapter.fromJson(reader)
          // "items" was present, so its default value must not be applied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffb.toInt()) {
      return UserNotificationSettings(
          maxResults = maxResults ?: throw Util.missingProperty("maxResults", "maxResults", reader),
          totalItems = totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader),
          items = items
      )
    } else {
      // Absent "items" falls back to the constructor default via the synthetic defaults constructor.
      val localConstructor: Constructor<UserNotificationSettings> = this.constructorRef
          ?: UserNotificationSettings::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to default; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          maxResults ?: throw Util.missingProperty("maxResults", "maxResults", reader),
          totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader),
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserNotificationSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxResults")
    this.intAdapter.toJson(writer, value_.maxResults)
    writer.name("totalItems")
    this.intAdapter.toJson(writer, value_.totalItems)
    writer.name("items")
    this.itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("UserNotificationSettings").append(')')
  }
}
