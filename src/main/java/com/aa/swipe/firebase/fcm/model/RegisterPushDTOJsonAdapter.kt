/*
 * Converts RegisterPushDTO to and from JSON for Moshi, field by field, without reflection. The
 * constructor builds a key table and one delegate adapter per property once, and fromJson and
 * toJson reuse them on every call. Reading gathers each known key into a nullable local, skips
 * unknown keys, and builds the object only after the whole JSON object is consumed. Writing always
 * emits both keys in the same order.
 */
package com.aa.swipe.firebase.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPushDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPushDTO>() {
    /**
     * Positions here are the indices selectName returns, so 0 must stay pushToken and 1
     * pushEnabled to match the branches in fromJson.
     */
    private val options =
        JsonReader.Options.of("pushToken", "pushEnabled")

    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "pushToken")

    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "pushEnabled")

    override fun toString(): String {
        val s = StringBuilder(37)
            .apply { append("GeneratedJsonAdapter(").append("RegisterPushDTO").append(')') }.toString()
        return s
    }

    override fun fromJson(reader: JsonReader): RegisterPushDTO {
        reader.beginObject()

        var pushToken: String? = null
        var pushEnabled: Boolean? = null

        // A repeated key is read again and the last value wins; e.g.
        // {"pushToken":"a","x":1,"pushToken":"b","pushEnabled":true} skips x and yields token "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pushToken = stringAdapter.fromJson(reader)
                    if (pushToken == null) {
                        throw Util.unexpectedNull("pushToken", "pushToken", reader)
                    }
                }
                1 -> {
                    pushEnabled = booleanAdapter.fromJson(reader)
                    if (pushEnabled == null) {
                        throw Util.unexpectedNull("pushEnabled", "pushEnabled", reader)
                    }
                }
            }
        }
        reader.endObject()

        // An explicit JSON null already failed inside the loop; reaching here with null means the
        // key was absent, so that case gets the missing-property error instead.
        when {
            pushToken == null -> throw Util.missingProperty("pushToken", "pushToken", reader)
            pushEnabled == null -> throw Util.missingProperty("pushEnabled", "pushEnabled", reader)
        }

        return RegisterPushDTO(pushToken!!, pushEnabled!!)
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPushDTO?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("pushToken")
        stringAdapter.toJson(writer, value_.pushToken)

        writer.name("pushEnabled")
        booleanAdapter.toJson(writer, value_.pushEnabled)

        writer.endObject()

    }
}
