/*
 * Reads and writes RateCardRequestV2 as a JSON object through Moshi. fromJson matches each name
 * against the options table by index. It hands each value to a per-type adapter created once from
 * the Moshi instance. It builds the object only after the closing brace, and fails on any required
 * field that is missing or null. toJson writes all five fields in a fixed order.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RateCardRequestV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RateCardRequestV2>() {
  /**
   * The index of each name here is its case number in fromJson's when, so reordering this list
   * changes which field each value fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sourceEvent",
      "sourceOrigin", "rateCardType", "sourceImpressionId", "ifEligible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sourceEvent")

  /**
   * Shared by sourceOrigin and rateCardType; a null it returns for either field is rejected with
   * unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sourceOrigin")

  /**
   * The only adapter here whose null result is kept, so sourceImpressionId may be absent or null
   * in the JSON.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sourceImpressionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ifEligible")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RateCardRequestV2").append(')')
    }

  override fun fromJson(reader: JsonReader): RateCardRequestV2 {
    var sourceEvent: String? = null
    var sourceOrigin: Int? = null
    var rateCardType: Int? = null
    var sourceImpressionId: String? = null
    // Starts at the constructor default, so a missing ifEligible yields false, while an explicit
    // JSON null still throws.
    var ifEligible: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sourceEvent = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sourceEvent", "sourceEvent", reader)
        1 -> sourceOrigin = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sourceOrigin", "sourceOrigin", reader)
        2 -> rateCardType = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rateCardType", "rateCardType", reader)
        3 -> sourceImpressionId = nullableStringAdapter.fromJson(reader)
        4 -> ifEligible = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ifEligible", "ifEligible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here never appeared in the object, so missingProperty is thrown
    // for it.
    return RateCardRequestV2(
        sourceEvent = sourceEvent ?: throw Util.missingProperty("sourceEvent", "sourceEvent", reader),
        sourceOrigin = sourceOrigin ?: throw Util.missingProperty("sourceOrigin", "sourceOrigin", reader),
        rateCardType = rateCardType ?: throw Util.missingProperty("rateCardType", "rateCardType", reader),
        sourceImpressionId = sourceImpressionId,
        ifEligible = ifEligible
    )
  }

  override fun toJson(writer: JsonWriter, value_: RateCardRequestV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sourceEvent")
    stringAdapter.toJson(writer, value_.sourceEvent)
    writer.name("sourceOrigin")
    intAdapter.toJson(writer, value_.sourceOrigin)
    writer.name("rateCardType")
    intAdapter.toJson(writer, value_.rateCardType)
    writer.name("sourceImpressionId")
    nullableStringAdapter.toJson(writer, value_.sourceImpressionId)
    writer.name("ifEligible")
    booleanAdapter.toJson(writer, value_.ifEligible)
    writer.endObject()
  }
}
