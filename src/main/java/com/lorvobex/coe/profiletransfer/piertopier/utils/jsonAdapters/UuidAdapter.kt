/*
 * Converts UUIDs to and from JSON strings as a Moshi adapter. A null UUID is written as an empty
 * string, and an empty string is read back as null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.util.UUID

class UuidAdapter : JsonAdapter<UUID>() {

    @FromJson
    override fun fromJson(reader: JsonReader): UUID? {
        return try {
            // A JSON null becomes the text "null", which fromString rejects, so it also reads back
            // as null through the IllegalArgumentException catch.
            val uuidAsString = reader.readJsonValue().toString()

            if (uuidAsString == "") {
                null
            } else {
                UUID.fromString(uuidAsString)
            }
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: UUID?) {
        if (value == null) {
            writer.value("")
        } else {
            writer.value(value.toString())
        }
    }
}
