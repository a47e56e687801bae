/*
 * Converts Payment objects to and from JSON objects with the keys accountHolderName,
 * accountNumberMasked, expirationMonth and expirationYear, using Moshi. fromJson matches each key
 * against a precomputed options table and reads its value with a per-type delegate adapter. It
 * builds Payment only after the object ends, while toJson writes the same four keys in a fixed
 * order. The delegate adapters are resolved from the Moshi instance once, at construction, and
 * reused on every call.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment>() {
    /**
     * selectName returns indexes 0 to 3 in this order, so the branches in fromJson must keep the
     * same numbering if a key is added or moved.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accountHolderName", "accountNumberMasked", "expirationMonth", "expirationYear")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountHolderName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accountNumberMasked")

    /**
     * Shared by expirationMonth and expirationYear, since both are non-null Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expirationMonth")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    override fun fromJson(reader: JsonReader): Payment {
        var accountHolderName: String? = null
        var accountNumberMasked: String? = null
        var expirationMonth: Int? = null
        var expirationYear: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountHolderName = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required field fails here with unexpectedNull, while an absent
                // key is caught only after the loop by missingProperty, so the two errors tell
                // null apart from missing.
                1 -> accountNumberMasked = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("accountNumberMasked",
                        "accountNumberMasked", reader)
                2 -> expirationMonth = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expirationMonth", "expirationMonth",
                        reader)
                3 -> expirationYear = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expirationYear", "expirationYear",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"accountNumberMasked":"x","expirationMonth":4} the loop ends with expirationYear
        // still null, so construction throws missingProperty for expirationYear, whereas a missing
        // accountHolderName just stays null.
        return Payment(
            accountHolderName = accountHolderName,
            accountNumberMasked = accountNumberMasked ?: throw Util.missingProperty(
                "accountNumberMasked", "accountNumberMasked", reader),
            expirationMonth = expirationMonth ?: throw Util.missingProperty("expirationMonth",
                "expirationMonth", reader),
            expirationYear = expirationYear ?: throw Util.missingProperty("expirationYear",
                "expirationYear", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Payment?) {
        if (value == null) {
            // Null is refused rather than written as JSON null; callers that need null output wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountHolderName")
        nullableStringAdapter.toJson(writer, value.accountHolderName)
        writer.name("accountNumberMasked")
        stringAdapter.toJson(writer, value.accountNumberMasked)
        writer.name("expirationMonth")
        intAdapter.toJson(writer, value.expirationMonth)
        writer.name("expirationYear")
        intAdapter.toJson(writer, value.expirationYear)
        writer.endObject()
    }
}
