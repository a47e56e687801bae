/*
 * Converts RateCardRequestDto to and from JSON with Moshi. fromJson accepts keys in any order,
 * hands each value to a delegate adapter for its type and clears one mask bit for each key it
 * reads. The mask then chooses between the plain constructor and the default-arguments
 * constructor, which is found once by reflection and cached. toJson writes all seven keys in
 * declaration order through the same delegates.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ratecard.RateCardTypeDto
import java.lang.reflect.Constructor

public class RateCardRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RateCardRequestDto>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rateCardType", "isoCurrencyCode",
      "sourceEvent", "sourceOrigin", "countryCode", "currencySymbol", "areaId")

  private val nullableRateCardTypeDtoAdapter: JsonAdapter<RateCardTypeDto?> =
      moshi.adapter<RateCardTypeDto?>(RateCardTypeDto::class.java, emptySet(), "rateCardType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "isoCurrencyCode")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "areaId")

  /**
   * Set by the first call that needs defaults. Concurrent first calls may each look it up, and
   * each one stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RateCardRequestDto>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RateCardRequestDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): RateCardRequestDto {
    var rateCardType: RateCardTypeDto? = null
    var isoCurrencyCode: String? = null
    var sourceEvent: String? = null
    var sourceOrigin: String? = null
    var countryCode: String? = null
    var currencySymbol: String? = null
    var areaId: Int? = null
    // Every bit starts set, and reading the key at options index n clears bit n, so a bit that
    // stays set means that property takes its default. A repeated key overwrites the earlier value
    // and clears the same bit again.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rateCardType = nullableRateCardTypeDtoAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          isoCurrencyCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          sourceEvent = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          sourceOrigin = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          currencySymbol = nullableStringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          areaId = nullableIntAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven fields were present: use the primary constructor directly.
    if (mask == 0xffffff80.toInt()) {
      return RateCardRequestDto(
        rateCardType = rateCardType,
        isoCurrencyCode = isoCurrencyCode,
        sourceEvent = sourceEvent,
        sourceOrigin = sourceOrigin,
        countryCode = countryCode,
        currencySymbol = currencySymbol,
        areaId = areaId,
      )
    } else {
      // Suppose the JSON holds only rateCardType and areaId. The mask becomes -1 with bits 0 and 6
      // cleared, which is 0xffffffbe. Bits 1 to 5 stay set, so this constructor fills those five
      // properties with their null defaults.
      val localConstructor: Constructor<RateCardRequestDto>? = constructorRef
      return if (localConstructor == null) {
        // The parameters are the seven property types, then the Int default mask and the marker
        // type. They must match the data class constructor, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructor = RateCardRequestDto::class.java.getDeclaredConstructor(RateCardTypeDto::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor.newInstance(rateCardType, isoCurrencyCode, sourceEvent, sourceOrigin, countryCode,
            currencySymbol, areaId, mask, null)
      } else {
        localConstructor.newInstance(rateCardType, isoCurrencyCode, sourceEvent, sourceOrigin,
            countryCode, currencySymbol, areaId, mask, null)
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RateCardRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. The writer's serializeNulls setting
    // decides whether a null pair appears in the output.
    writer.beginObject()
    writer.name("rateCardType")
    nullableRateCardTypeDtoAdapter.toJson(writer, value_.rateCardType)
    writer.name("isoCurrencyCode")
    nullableStringAdapter.toJson(writer, value_.isoCurrencyCode)
    writer.name("sourceEvent")
    nullableStringAdapter.toJson(writer, value_.sourceEvent)
    writer.name("sourceOrigin")
    nullableStringAdapter.toJson(writer, value_.sourceOrigin)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("currencySymbol")
    nullableStringAdapter.toJson(writer, value_.currencySymbol)
    writer.name("areaId")
    nullableIntAdapter.toJson(writer, value_.areaId)
    writer.endObject()
  }
}
