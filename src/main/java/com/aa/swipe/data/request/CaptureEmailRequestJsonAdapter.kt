/*
 * Turns CaptureEmailRequest into a JSON object with a single "value" key and back again, passing
 * the string itself to Moshi's String adapter. Reading skips unknown keys and rejects a null or
 * missing value. Writing refuses a null request.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CaptureEmailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CaptureEmailRequest>() {
    /**
     * selectName returns 0 for "value" and -1 for any other key, which picks the when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CaptureEmailRequest {
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "value" appears twice, the last occurrence wins.
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An object with no "value" key, such as {}, fails here instead of building a request.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return CaptureEmailRequest(value_)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CaptureEmailRequest?) {
        if (value_ == null) {
            // Only a request that is present can be written; the error message points callers to
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CaptureEmailRequest").append(')')
    }
}
