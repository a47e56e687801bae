/*
 * Reads and writes ReasonCodeResponsePascal as JSON for Moshi, using the Pascal-case keys
 * ReasonCode and ReasonText and the camel-case key userId. fromJson matches keys by index, rejects
 * explicit nulls for the code and text, and accepts null or an absent userId. A bit mask tracks
 * whether ReasonText was supplied: if it was, the constructor is called directly; if not, the
 * cached synthetic defaults constructor is used so "No reason parsed" applies. toJson writes all
 * three keys in a fixed order.
 */
package com.aa.swipe.analytics.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReasonCodeResponsePascalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReasonCodeResponsePascal>() {
    /**
     * The position of each key here is the index selectName returns, and the when branches below
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ReasonCode", "ReasonText",
            "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "reasonCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reasonText")

    /**
     * A separate nullable adapter lets an explicit JSON null for userId pass without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<ReasonCodeResponsePascal>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(ReasonCodeResponsePascal)"
    override fun fromJson(reader: JsonReader): ReasonCodeResponsePascal {
        var reasonCode0: Int? = null
        var reasonText1: String? = null
        var userId2: String? = null
        // All bits start set, meaning every defaulted parameter is unset; only bit 1, for
        // reasonText, is ever cleared, because it is the only parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reasonCode0 = intAdapter.fromJson(reader)
                    if (reasonCode0 == null) {
                        throw Util.unexpectedNull("reasonCode", "ReasonCode", reader)
                    }
                }
                1 -> {
                    reasonText1 = stringAdapter.fromJson(reader)
                    if (reasonText1 == null) {
                        throw Util.unexpectedNull("reasonText", "ReasonText", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // No null check and no mask change, since userId is nullable without a
                    // default, so a JSON null and a missing key both leave it null.
                    userId2 = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, including differently cased ones such as "reasonCode", are
                    // skipped rather than matched.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"ReasonCode":5,"ReasonText":"x"} leaves the mask at 0xfffffffd and takes the direct
        // path; without ReasonText it stays -1 and the reflective path supplies "No reason
        // parsed".
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (reasonCode0 == null) throw Util.missingProperty("reasonCode", "ReasonCode", reader)
            return ReasonCodeResponsePascal(
                    reasonCode0,
                    reasonText1 as String,
                    userId2
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ReasonCodeResponsePascal> = this.constructorRef ?:
                ReasonCodeResponsePascal::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so the reflective lookup runs once per adapter in the common case.
                    this.constructorRef = it
                }
            // Arguments follow the synthetic signature: the three declared parameters, then the
            // mask, then null for the marker.
            return localConstructor.newInstance(
                    reasonCode0 ?: throw Util.missingProperty("reasonCode", "ReasonCode", reader),
                    reasonText1,
                    userId2,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReasonCodeResponsePascal?) {
        if (value_ == null) {
            // Writing a null value requires wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReasonCode")
        intAdapter.toJson(writer, value_.reasonCode)
        writer.name("ReasonText")
        stringAdapter.toJson(writer, value_.reasonText)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
