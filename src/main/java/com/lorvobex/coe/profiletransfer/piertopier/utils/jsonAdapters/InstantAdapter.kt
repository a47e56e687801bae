/*
 * Moshi adapter that converts Instant values to and from UTC ISO-8601 text. Null is written as an
 * empty string, and unreadable or unparsable input reads back as null instead of throwing.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.time.Instant
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.TimeZone

class InstantAdapter: JsonAdapter<Instant?>() {

    private val utcTimeZone = TimeZone.getTimeZone("UTC").toZoneId()
    /**
     * Always writes exactly three millisecond digits after a decimal point, so sub-millisecond
     * precision is dropped and zero millis print as ".000". withZone is required because an
     * Instant has no calendar fields of its own to format.
     */
    private val formatter =
        DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd")
            .appendLiteral("T")
            .appendPattern("HH:mm:ss")
            .appendFraction(ChronoField.MILLI_OF_SECOND, 3, 3, true)
            .appendLiteral("Z")
            .toFormatter()
            .withZone(utcTimeZone)

    @FromJson
    override fun fromJson(reader: JsonReader): Instant? {
        return try {
            // A JSON null becomes the text "null", which falls through to Instant.parse. That
            // throws DateTimeParseException and is caught, so the result is still null.
            val text = "${reader.readJsonValue()}"
            when (text) {
                "" -> {
                    null
                }

                else -> {
                    // Instant.parse accepts the ISO instant form, so text written by toJson reads
                    // back to the same millisecond.
                    Instant.parse(text)
                }
            }
        } catch (e: IOException) {
            // if reading fails just return null
            null
        } catch (e: DateTimeParseException) {
            // if parsing fails just return null
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Instant?) {
        // null is written as an empty string
        if (value == null) {
            // The empty string is what the "" branch of fromJson maps back to null.
            writer.value("")
        } else {
            writer.value(formatter.format(value))
        }
    }
}
