/*
 * Converts RC3Payment to and from a JSON object with Moshi. fromJson reads keys in any order into
 * nullable locals, skips unknown keys, and builds the payment only after the object is closed.
 * toJson writes all eight keys back in a fixed order. Three delegate adapters are built once from
 * the Moshi instance and shared by the fields of matching type.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RC3PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<RC3Payment>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson are keyed
     * to those indexes, so any reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentType",
        "accountHolderName",
        "accountNumberMasked",
        "expirationMonth",
        "expirationYear",
        "creditCardType",
        "publicAccountNumberGuid",
        "accountNumberId"
    )

    /**
     * This one Int adapter serves all five integer fields, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "paymentType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountHolderName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumberMasked")

    override fun fromJson(reader: JsonReader): RC3Payment {
        // Every local starts as null, so after the loop a null means the key never appeared.
        var paymentType: Int? = null
        var accountHolderName: String? = null
        var accountNumberMasked: String? = null
        var expirationMonth: Int? = null
        var expirationYear: Int? = null
        var creditCardType: Int? = null
        var publicAccountNumberGuid: String? = null
        var accountNumberId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull.
                // Only accountHolderName accepts null.
                0 -> paymentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
                1 -> accountHolderName = nullableStringAdapter.fromJson(reader)
                2 -> accountNumberMasked = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumberMasked", "accountNumberMasked", reader)
                3 -> expirationMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationMonth", "expirationMonth", reader)
                4 -> expirationYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationYear", "expirationYear", reader)
                5 -> creditCardType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditCardType", "creditCardType", reader)
                6 -> publicAccountNumberGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicAccountNumberGuid", "publicAccountNumberGuid", reader)
                7 -> accountNumberId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumberId", "accountNumberId", reader)
                -1 -> {
                    // selectName gave -1 for a name not in options. Both the name and its whole
                    // value are skipped, so an extra key such as "note": {...} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before the payment is built, so a missing-property error is
        // raised only after all keys are read.
        reader.endObject()

        // A required key absent from the JSON leaves its local null, and missingProperty is thrown
        // for it. An absent accountHolderName simply becomes null.
        return RC3Payment(
            paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
            accountHolderName,
            accountNumberMasked ?: throw Util.missingProperty("accountNumberMasked", "accountNumberMasked", reader),
            expirationMonth ?: throw Util.missingProperty("expirationMonth", "expirationMonth", reader),
            expirationYear ?: throw Util.missingProperty("expirationYear", "expirationYear", reader),
            creditCardType ?: throw Util.missingProperty("creditCardType", "creditCardType", reader),
            publicAccountNumberGuid ?: throw Util.missingProperty("publicAccountNumberGuid", "publicAccountNumberGuid", reader),
            accountNumberId ?: throw Util.missingProperty("accountNumberId", "accountNumberId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RC3Payment?) {
        // Null payments are rejected here. A nullSafe() wrapper is expected to handle them before
        // this adapter is called.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All eight keys are written in the same order as options, including accountHolderName
        // when its value is null.
        writer.name("paymentType")
        intAdapter.toJson(writer, value_.paymentType)
        writer.name("accountHolderName")
        nullableStringAdapter.toJson(writer, value_.accountHolderName)
        writer.name("accountNumberMasked")
        stringAdapter.toJson(writer, value_.accountNumberMasked)
        writer.name("expirationMonth")
        intAdapter.toJson(writer, value_.expirationMonth)
        writer.name("expirationYear")
        intAdapter.toJson(writer, value_.expirationYear)
        writer.name("creditCardType")
        intAdapter.toJson(writer, value_.creditCardType)
        writer.name("publicAccountNumberGuid")
        stringAdapter.toJson(writer, value_.publicAccountNumberGuid)
        writer.name("accountNumberId")
        intAdapter.toJson(writer, value_.accountNumberId)
        writer.endObject()
    }

    /**
     * The builder capacity of 32 is exactly the length of "GeneratedJsonAdapter(RC3Payment)": 21 +
     * 10 + 1 characters.
     */
    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("RC3Payment").append(')').toString()
}
