/*
 * Converts between JSON objects and AppFeatureConfiguration. The minutes field goes through a
 * nullable integer adapter, and the features field goes through the AppFeatures adapter taken from
 * the same Moshi instance. Reading matches each key by its index in a fixed options list, so the
 * branches in fromJson must follow the order of that list. Writing emits both keys in that same
 * order.
 */
package com.aa.swipe.network.domains.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppFeatureConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<AppFeatureConfiguration>() {
  /**
   * Index 0 is timeToLiveMinutes and index 1 is features; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeToLiveMinutes", "features")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "timeToLiveMinutes")

  private val nullableAppFeaturesAdapter: JsonAdapter<AppFeatures?> =
      moshi.adapter(AppFeatures::class.java, emptySet(), "features")

  override fun fromJson(reader: JsonReader): AppFeatureConfiguration {
    var timeToLiveMinutes: Int? = null
    var features: AppFeatures? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a key that never appears leaves its
        // field null.
        0 -> timeToLiveMinutes = nullableIntAdapter.fromJson(reader)
        1 -> features = nullableAppFeaturesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppFeatureConfiguration(
        timeToLiveMinutes = timeToLiveMinutes,
        features = features,
    )
  }

  override fun toJson(writer: JsonWriter, value: AppFeatureConfiguration?) {
    if (value == null) {
      // Null input is rejected here, so a caller that needs to write null must wrap this adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeToLiveMinutes")
    nullableIntAdapter.toJson(writer, value.timeToLiveMinutes)
    writer.name("features")
    nullableAppFeaturesAdapter.toJson(writer, value.features)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AppFeatureConfiguration").append(')')
  }
}
