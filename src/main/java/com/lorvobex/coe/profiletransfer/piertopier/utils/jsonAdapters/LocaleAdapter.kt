/*
 * Moshi adapter that stores a Locale as its BCP 47 language tag, with null written as JSON null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.util.Locale

class LocaleAdapter : JsonAdapter<Locale?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Locale? {
        return try {
            val text = "${reader.readJsonValue()}"
            when (text) {
                "null" -> {
                    null
                }

                else -> {
                    // forLanguageTag does not throw on ill-formed tags. An empty string therefore
                    // yields the root locale rather than null.
                    Locale.forLanguageTag(text)
                }
            }
        } catch (e: IOException) {
            // if reading fails just return null
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, locale: Locale?) {
        // a null locale writes a JSON null
        locale?.let {
            // For example, language "en" with country "US" is written as "en-US".
            writer.value(it.toLanguageTag())
        } ?: writer.nullValue()
    }
}
