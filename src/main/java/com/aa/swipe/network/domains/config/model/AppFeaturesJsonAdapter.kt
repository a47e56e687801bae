/*
 * Converts between AppFeatures and a JSON object of three optional booleans. Keys are matched by
 * their index in the options list. Unknown keys are skipped along with their values, and any
 * switch that is not seen stays null. Writing emits all three names in a fixed order.
 */
package com.aa.swipe.network.domains.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<AppFeatures>() {
  private val options: JsonReader.Options = JsonReader.Options.of("liveMarqueeEnabled",
      "showPermanentOptOut", "liveMaintenanceEnabled")

  /**
   * One boxed Boolean adapter serves all three fields because they share a type, even though it
   * was requested under the first field's name.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liveMarqueeEnabled")

  override fun fromJson(reader: JsonReader): AppFeatures {
    var liveMarqueeEnabled: Boolean? = null
    var showPermanentOptOut: Boolean? = null
    var liveMaintenanceEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The returned index follows the options order: for example, {"showPermanentOptOut": true}
        // yields 1 and sets only the second field.
        0 -> liveMarqueeEnabled = nullableBooleanAdapter.fromJson(reader)
        1 -> showPermanentOptOut = nullableBooleanAdapter.fromJson(reader)
        2 -> liveMaintenanceEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppFeatures(
        liveMarqueeEnabled = liveMarqueeEnabled,
        showPermanentOptOut = showPermanentOptOut,
        liveMaintenanceEnabled = liveMaintenanceEnabled,
    )
  }

  override fun toJson(writer: JsonWriter, value: AppFeatures?) {
    // Null input is rejected rather than written, so nullable use needs a nullSafe wrapper around
    // this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveMarqueeEnabled")
    nullableBooleanAdapter.toJson(writer, value.liveMarqueeEnabled)
    writer.name("showPermanentOptOut")
    nullableBooleanAdapter.toJson(writer, value.showPermanentOptOut)
    writer.name("liveMaintenanceEnabled")
    nullableBooleanAdapter.toJson(writer, value.liveMaintenanceEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("AppFeatures").append(')')
  }
}
