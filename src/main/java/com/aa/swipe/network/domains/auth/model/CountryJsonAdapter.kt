/*
 * Converts JSON objects to and from Country with Moshi, where the JSON keys countryName, iso2Code
 * and phoneCountryCode map to differently named properties. fromJson reads the four keys in any
 * order, skips unknown ones and rejects an explicit null for each. After the object closes it
 * throws missingProperty for any key that never appeared, then calls the constructor directly.
 * Nested phoneValidationDetails objects go through the adapter Moshi supplies for that type.
 * toJson writes the four keys in the options order.
 */
package com.aa.swipe.network.domains.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
    /**
     * Indices 0 to 3 here drive the when in fromJson; selectName matches the JSON names, not the
     * Kotlin property names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "countryName",
            "iso2Code",
            "phoneCountryCode",
            "phoneValidationDetails",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Uses the primitive int type; the boxed Int? local in fromJson is what lets a missing key be
     * detected.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val phoneValidationDetailsAdapter: JsonAdapter<PhoneValidationDetails> =
        moshi.adapter(PhoneValidationDetails::class.java, emptySet(), "phoneValidationDetails")

    override fun fromJson(reader: JsonReader): Country {
        var name: String? = null
        var isoAlpha2: String? = null
        var code: Int? = null
        var phoneValidationDetails: PhoneValidationDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the property name first and the JSON key second, so
                // {"countryName": null} produces an error naming both name and countryName.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "countryName",
                    reader,
                )

                1 -> isoAlpha2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isoAlpha2",
                    "iso2Code",
                    reader,
                )

                2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "phoneCountryCode",
                    reader,
                )

                3 -> phoneValidationDetails = phoneValidationDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "phoneValidationDetails",
                        "phoneValidationDetails",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in constructor order, so when several keys are missing only the first one is
        // reported, name before isoAlpha2 and so on.
        if (name == null) {
            throw Util.missingProperty("name", "countryName", reader)
        }
        if (isoAlpha2 == null) {
            throw Util.missingProperty("isoAlpha2", "iso2Code", reader)
        }
        if (code == null) {
            throw Util.missingProperty("code", "phoneCountryCode", reader)
        }
        if (phoneValidationDetails == null) {
            throw Util.missingProperty(
                "phoneValidationDetails",
                "phoneValidationDetails",
                reader,
            )
        }

        return Country(
            name = name,
            isoAlpha2 = isoAlpha2,
            code = code,
            phoneValidationDetails = phoneValidationDetails,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Country?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four properties are non-null, so every key is always written with a value.
        writer.beginObject()
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iso2Code")
        stringAdapter.toJson(writer, value_.isoAlpha2)
        writer.name("phoneCountryCode")
        intAdapter.toJson(writer, value_.code)
        writer.name("phoneValidationDetails")
        phoneValidationDetailsAdapter.toJson(writer, value_.phoneValidationDetails)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Country"})"
    }
}
