package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class HttpUrlAdapter: JsonAdapter<HttpUrl?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): HttpUrl? {
        return try {
            // A JSON null becomes the text "null" here, so it takes the same branch as the
            // empty string.
            val text = "${reader.readJsonValue()}"
            when (text) {
                "", "null" -> {
                    null
                }
                else -> {
                    text.toHttpUrl()
                }
            }
        } catch (e: IOException) {
            // if reading fails just return null
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: HttpUrl?) {
        // null is written as an empty string
        if (value == null) {
            // An empty string reads back as null.
            writer.value("")
        } else {
            writer.value(value.toString())
        }
    }
}
