package com.aa.swipe.network.moshi

import app.logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes dates as the backend sends them: ISO 8601 in UTC, e.g. "2024-05-01T13:45:00.000Z"
 * (fractions and an offset are also read). A date that does not parse is logged and read as null.
 */
class UTCDateAdapter(private val logger: Logger?) : JsonAdapter<Date>() {
    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val text = reader.nextString()
        return try {
            parse(text)
        } catch (e: ParseException) {
            logger?.logError(TAG, e, "Unparseable date: $text")
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value == null) writer.nullValue() else writer.value(format(value))
    }

    private fun parse(text: String): Date {
        // Milliseconds are cut or padded to three digits; "Z" becomes an explicit offset.
        val normalized = text.trim().replace(Regex("\\.(\\d+)")) { "." + it.groupValues[1].padEnd(3, '0').take(3) }
            .replace(Regex("Z$"), "+0000")
            .replace(Regex("([+-]\\d{2}):(\\d{2})$"), "$1$2")
        val pattern = when {
            normalized.contains('.') -> "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            normalized.length > 19 -> "yyyy-MM-dd'T'HH:mm:ssZ"
            else -> "yyyy-MM-dd'T'HH:mm:ss"
        }
        return formatter(pattern).parse(normalized) ?: throw ParseException(text, 0)
    }

    private fun format(date: Date): String = formatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date)

    private fun formatter(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        private const val TAG = "UTCDateAdapter"
    }
}
