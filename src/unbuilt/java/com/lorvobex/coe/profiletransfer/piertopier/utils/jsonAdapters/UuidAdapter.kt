package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import bi.FromJson
import bi.JsonAdapter
import bi.JsonReader
import bi.JsonWriter
import bi.ToJson
import java.io.IOException
import java.util.UUID

class UuidAdapter : JsonAdapter<UUID>() {

    @FromJson
    override fun fromJson(reader: JsonReader): UUID? {
        return try {
            val uuidAsString = reader.l0().toString()

            // An empty string stands for null, which `toJson` writes for a null value.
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
            writer.w0("")
        } else {
            writer.w0(value.toString())
        }
    }
}
