/*
 * Maps ValidateAgeDto to and from a JSON object with four string keys, all required. One String
 * adapter handles every field. Reading fails on a null value, or on a key still absent once the
 * object closes, and skips unknown keys. The property birthdate corresponds to the JSON key
 * "birthDate".
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ValidateAgeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateAgeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "phoneNumber",
      "email", "birthDate")

  /**
   * One adapter serves all four fields because each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  override fun fromJson(reader: JsonReader): ValidateAgeDto {
    var countryCode: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var birthdate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order given to Options.of: 0 countryCode, 1 phoneNumber, 2 email, 3
      // birthDate, and -1 for anything else. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          // countryCode
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
        }
        1 -> {
          // phoneNumber
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
        }
        2 -> {
          // email
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        3 -> {
          // birthdate
          birthdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdate",
              "birthDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected here in parameter order, so when several are absent, the first one
    // in that order is reported.
    return ValidateAgeDto(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateAgeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("birthDate")
    stringAdapter.toJson(writer, value_.birthdate)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ValidateAgeDto").append(')') }
}
