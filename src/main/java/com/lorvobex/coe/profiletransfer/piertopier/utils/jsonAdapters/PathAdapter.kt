package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.nio.file.Path
import java.nio.file.Paths

class PathAdapter : JsonAdapter<Path?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Path? {
        return try {
            // An empty string gives the empty path; a JSON null gives null.
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Path>() else Paths.get(reader.nextString())
        } catch (e: IOException) {
            // if reading fails just return null
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Path?) {
        // A null path is written as JSON null.
        if (value == null) writer.nullValue() else writer.value("$value")
    }
}
