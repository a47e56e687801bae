/*
 * Reads and writes UpgradeDetails as a JSON object. All three fields are optional, so fromJson
 * never throws for a missing key or a null value and leaves such fields null. toJson writes the
 * three keys in options order.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpgradeDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpgradeDetails>() {

    private val options = JsonReader.Options.of("activeVendorProductId", "renewalPrice", "renewalPricePerUnit")

    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "activeVendorProductId")

    /**
     * javaObjectType selects the boxed Float, so a JSON null decodes to null. Both price fields
     * share this adapter.
     */
    private val nullableFloatAdapter = moshi.adapter(Float::class.javaObjectType, emptySet(), "renewalPrice")

    override fun fromJson(reader: JsonReader): UpgradeDetails {
        var activeVendorProductId: String? = null
        var renewalPrice: Float? = null
        var renewalPricePerUnit: Float? = null

        reader.beginObject()
        // Cases 0 to 2 follow the order of names in options. -1 marks a key that is not listed
        // there.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> activeVendorProductId = nullableStringAdapter.fromJson(reader)
            1 -> renewalPrice = nullableFloatAdapter.fromJson(reader)
            2 -> renewalPricePerUnit = nullableFloatAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return UpgradeDetails(
            activeVendorProductId,
            renewalPrice,
            renewalPricePerUnit,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpgradeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activeVendorProductId")
        nullableStringAdapter.toJson(writer, value_.activeVendorProductId)
        writer.name("renewalPrice")
        nullableFloatAdapter.toJson(writer, value_.renewalPrice)
        writer.name("renewalPricePerUnit")
        nullableFloatAdapter.toJson(writer, value_.renewalPricePerUnit)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the length of "GeneratedJsonAdapter(UpgradeDetails)": 21 plus 14 plus
     * 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UpgradeDetails").append(')')
    }
}
