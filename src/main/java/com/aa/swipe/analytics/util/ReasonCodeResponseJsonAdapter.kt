/*
 * Reads and writes ReasonCodeResponse as JSON for Moshi. fromJson collects matched values into
 * nullable locals and keeps a bit mask of which defaulted parameters were supplied. When every
 * defaulted parameter is present it calls the constructor directly; otherwise it passes the mask
 * to the synthetic defaults constructor so Kotlin fills in the default, and that constructor is
 * cached in constructorRef. toJson writes both fields in a fixed order.
 */
package com.aa.swipe.analytics.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReasonCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReasonCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reasonCode", "reasonText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "reasonCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reasonText")

    /**
     * Volatile so a constructor found by one thread is seen by others; a race can only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReasonCodeResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReasonCodeResponse)"
    override fun fromJson(reader: JsonReader): ReasonCodeResponse {
        var reasonCode0: Int? = null
        var reasonText1: String? = null

        // A set bit means that parameter still takes its default; clearing bit 1 (0xfffffffd)
        // records that reasonText was read, and reasonCode has no default, so it has no bit to
        // clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reasonCode0 = intAdapter.fromJson(reader)
                    if (reasonCode0 == null) {
                        // An explicit JSON null for reasonCode throws instead of being treated as
                        // absent.
                        throw Util.unexpectedNull("reasonCode", "reasonCode", reader)
                    }
                }
                1 -> {
                    reasonText1 = stringAdapter.fromJson(reader)
                    if (reasonText1 == null) {
                        throw Util.unexpectedNull("reasonText", "reasonText", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"reasonCode":3,"reasonText":"x"} the mask ends as 0xfffffffd and the constructor is
        // called directly; for {"reasonCode":3} it stays -1 and the reflective path runs with
        // reasonText null, so the default "" applies.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (reasonCode0 == null) throw Util.missingProperty("reasonCode", "reasonCode", reader)
            return ReasonCodeResponse(
                    reasonCode0,
                    reasonText1 as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ReasonCodeResponse> = this.constructorRef ?:
               ReasonCodeResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                   this.constructorRef = it
                }
            // Arguments follow the synthetic signature: declared parameters, then the mask, then
            // null in the marker slot.
            return localConstructor.newInstance(
                    reasonCode0 ?: throw Util.missingProperty("reasonCode", "reasonCode", reader),
                    reasonText1,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReasonCodeResponse?) {
        if (value_ == null) {
            // Writing a null value requires wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonCode")
        intAdapter.toJson(writer, value_.reasonCode)
        writer.name("reasonText")
        stringAdapter.toJson(writer, value_.reasonText)
        writer.endObject()
    }
}
