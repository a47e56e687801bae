/*
 * Converts between a JSON object and SwlyAlc by reading the keys isHighIntent and user in any
 * order. Each value is handed to an adapter that the Moshi instance supplies at construction.
 * fromJson collects both values into nullable locals and builds the object only after the closing
 * brace is consumed and both keys were seen. toJson writes both keys in a fixed order.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import com.aa.swipe.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwlyAlcJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwlyAlc>() {

    /**
     * Index order matters: selectName returns 0 for isHighIntent and 1 for user, which the when
     * branches in fromJson depend on, and -1 for any key not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isHighIntent", "user")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isHighIntent"
    )

    private val userAdapter: JsonAdapter<User> = moshi.adapter(
        User::class.java, emptySet(), "user"
    )

    override fun fromJson(reader: JsonReader): SwlyAlc {
        var isHighIntent: Boolean? = null
        var user: User? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isHighIntent = booleanAdapter.fromJson(reader)
                    if (isHighIntent == null) {
                        // A key that is present but holds JSON null is rejected here, separately
                        // from the missing-key check after the loop.
                        throw Util.unexpectedNull(
                            "isHighIntent", "isHighIntent", reader
                        )
                    }
                }
                1 -> {
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only if the key never appeared in the object; a key seen twice keeps its last
        // value, since each branch overwrites the local.
        if (isHighIntent == null) {
            throw Util.missingProperty("isHighIntent", "isHighIntent", reader)
        }

        if (user == null) {
            throw Util.missingProperty("user", "user", reader)
        }

        return SwlyAlc(isHighIntent = isHighIntent, user = user)
    }

    override fun toJson(writer: JsonWriter, value_: SwlyAlc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("isHighIntent")
        booleanAdapter.toJson(writer, value_.isHighIntent)

        writer.name("user")
        userAdapter.toJson(writer, value_.user)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SwlyAlc)"
    }
}
