/*
 * Maps LinkAccountRequestDTO to and from a JSON object with five required keys. The DevicePlatform
 * and AuthenticationTokenType fields are delegated to adapters looked up from the Moshi instance
 * at construction, and both string fields share one string adapter. fromJson gathers values into
 * nullable locals in any key order and validates them only once the object has closed; toJson
 * writes all five keys in declaration order.
 */
package com.aa.swipe.api.link

import com.aa.swipe.model.AuthenticationTokenType
import com.aa.swipe.model.DevicePlatform
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LinkAccountRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkAccountRequestDTO>() {
  /**
   * Position in this list becomes the selectName result, so indices 0 to 4 in fromJson must stay
   * aligned with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "platform", "deviceId",
      "tokenType", "newAccount")

  /**
   * Used for both accessToken and deviceId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accessToken")

  /**
   * How DevicePlatform and AuthenticationTokenType values appear in JSON depends entirely on the
   * adapters Moshi resolves for those types.
   */
  private val devicePlatformAdapter: JsonAdapter<DevicePlatform> =
      moshi.adapter<DevicePlatform>(DevicePlatform::class.java, emptySet(), "platform")

  private val authenticationTokenTypeAdapter: JsonAdapter<AuthenticationTokenType> =
      moshi.adapter<AuthenticationTokenType>(AuthenticationTokenType::class.java, emptySet(),
      "tokenType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "newAccount")

  override fun fromJson(reader: JsonReader): LinkAccountRequestDTO {
    var accessToken: String? = null
    var platform: DevicePlatform? = null
    var deviceId: String? = null
    var tokenType: AuthenticationTokenType? = null
    var newAccount: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch rejects an explicit JSON null immediately, and a duplicated key keeps the last
      // value read.
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> platform = devicePlatformAdapter.fromJson(reader) ?: throw unexpectedNull("platform",
            "platform", reader)
        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceId",
            "deviceId", reader)
        3 -> tokenType = authenticationTokenTypeAdapter.fromJson(reader) ?: throw unexpectedNull("tokenType", "tokenType", reader)
        4 -> newAccount = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("newAccount",
            "newAccount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so with both accessToken and deviceId absent
    // the error names accessToken.
    return LinkAccountRequestDTO(
        accessToken = accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
        platform = platform ?: throw missingProperty("platform", "platform", reader),
        deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
        tokenType = tokenType ?: throw missingProperty("tokenType", "tokenType", reader),
        newAccount = newAccount ?: throw missingProperty("newAccount", "newAccount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkAccountRequestDTO?) {
    // A null DTO cannot be written by this adapter directly; wrapping it with nullSafe makes it
    // emit JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("platform")
    devicePlatformAdapter.toJson(writer, value_.platform)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("tokenType")
    authenticationTokenTypeAdapter.toJson(writer, value_.tokenType)
    writer.name("newAccount")
    booleanAdapter.toJson(writer, value_.newAccount)
    writer.endObject()
  }

  /**
   * The buffer capacity 43 equals the length of the label built below.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LinkAccountRequestDTO").append(')')
  }
}
