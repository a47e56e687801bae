package com.aa.swipe.streaks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.io.IOException
import streaks.RewardsType

@OptIn(ExperimentalStdlibApi::class)
internal class RewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reward>() {

  /**
   * Positions 0 to 3 are the cases in fromJson, so reordering these names without the cases would
   * put values in the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "subtitle", "rewardType", "rewardTypeId")

  /**
   * This one String adapter reads and writes both title and subtitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val rewardTypeAdapter: JsonAdapter<RewardsType> =
      moshi.adapter(RewardsType::class.java, emptySet(), "rewardType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rewardId")

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Reward").append(')')
  }

  override fun fromJson(reader: JsonReader): Reward {
    var title: String? = null
    var subtitle: String? = null
    var rewardType: RewardsType? = null
    var rewardId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
            "subtitle", reader)
        2 -> rewardType = rewardTypeAdapter.fromJson(reader) ?: throw unexpectedNull("rewardType", "rewardType",
            reader)
        // The error names both the Kotlin property rewardId and its JSON key rewardTypeId.
        3 -> rewardId = intAdapter.fromJson(reader) ?: throw unexpectedNull("rewardId", "rewardTypeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in constructor order, so only the first missing one is reported.
    return Reward(
        title = title ?: throw missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
        rewardType = rewardType ?: throw missingProperty("rewardType", "rewardType", reader),
        rewardId = rewardId ?: throw missingProperty("rewardId", "rewardTypeId", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Reward?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("rewardType")
    rewardTypeAdapter.toJson(writer, value_.rewardType)
    // Written under the JSON key rather than the property name, so the output reads back through
    // fromJson.
    writer.name("rewardTypeId")
    intAdapter.toJson(writer, value_.rewardId)
    writer.endObject()
  }
}
