/*
 * Converts RateCard3 to and from a JSON object. Delegate adapters are obtained from Moshi once, in
 * the constructor. fromJson matches each key against options by index and decodes its value with
 * the matching delegate. Only after the object closes does it build RateCard3, throwing for any
 * required field that never arrived. toJson writes all twelve keys in a fixed order, using the
 * same JSON names that fromJson accepts.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.model

import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.model.RateCardHeader
import com.aa.swipe.model.RateCardPackageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RateCard3JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RateCard3>() {

    /**
     * The position of each name here is the case number in fromJson's when, so reordering this
     * list remaps fields. Several JSON names differ from the property names, for example
     * "impressionId" feeds rateCardImpressionId and "appRateCardKey" feeds rateCardKey.
     */
    private val options = JsonReader.Options.of("impressionId", "rateCardType", "header", "bannerUrl", "features", "packages", "currency", "payment", "category", "rateCardRefId", "appRateCardKey", "offerDetails")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "rateCardImpressionId")

    /**
     * One int adapter serves both type and rateCardKey.
     */
    private val intAdapter = moshi.adapter(Int::class.java, emptySet(), "type")

    private val rateCardHeaderAdapter = moshi.adapter(RateCardHeader::class.java, emptySet(), "rateCardHeader")

    /**
     * This has the same type as stringAdapter but is used for bannerUrl and rateCardRefId, where a
     * null result is kept rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "bannerUrl")

    private val nullableListOfPremiumFeatureAdapter = moshi.adapter<List<PremiumFeature>?>(Types.newParameterizedType(List::class.java, PremiumFeature::class.java), emptySet(), "premiumFeatures")

    private val listOfRC3PackageAdapter = moshi.adapter<List<RC3Package>>(Types.newParameterizedType(List::class.java, RC3Package::class.java), emptySet(), "packages")

    private val nullableRC3PaymentAdapter = moshi.adapter(RC3Payment::class.java, emptySet(), "payment")

    private val rateCardPackageTypeAdapter = moshi.adapter(RateCardPackageType::class.java, emptySet(), "category")

    private val nullableOfferDetailsAdapter = moshi.adapter(OfferDetails::class.java, emptySet(), "offerDetails")

    /**
     * Every local starts as null so that an absent key can be told apart afterwards. A required
     * key that is present with a null value fails at once through unexpectedNull. A required key
     * that is absent fails after endObject through missingProperty. If a key repeats, its later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RateCard3 {
        var rateCardImpressionId: String? = null
        var type: Int? = null
        var rateCardHeader: RateCardHeader? = null
        var bannerUrl: String? = null
        var premiumFeatures: List<PremiumFeature>? = null
        var packages: List<RC3Package>? = null
        var currency: String? = null
        var payment: RC3Payment? = null
        var category: RateCardPackageType? = null
        var rateCardRefId: String? = null
        var rateCardKey: Int? = null
        var offerDetails: OfferDetails? = null

        reader.beginObject()
        // selectName returns the key's index in options, or -1 for any name not listed there.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> rateCardImpressionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateCardImpressionId", "impressionId", reader)
            1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "rateCardType", reader)
            2 -> rateCardHeader = rateCardHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateCardHeader", "header", reader)
            3 -> bannerUrl = nullableStringAdapter.fromJson(reader)
            4 -> premiumFeatures = nullableListOfPremiumFeatureAdapter.fromJson(reader)
            5 -> packages = listOfRC3PackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packages", "packages", reader)
            6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
            7 -> payment = nullableRC3PaymentAdapter.fromJson(reader)
            8 -> category = rateCardPackageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
            9 -> rateCardRefId = nullableStringAdapter.fromJson(reader)
            10 -> rateCardKey = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateCardKey", "appRateCardKey", reader)
            11 -> offerDetails = nullableOfferDetailsAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Skipping both the name and its value discards the whole unknown pair, so extra
                // server fields are ignored instead of failing the parse.
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, JSON with no "currency" key reaches this point with currency still null,
        // and the constructor call throws missingProperty naming the property currency and the
        // JSON key "currency".
        return RateCard3(
            rateCardImpressionId ?: throw Util.missingProperty("rateCardImpressionId", "impressionId", reader),
            type ?: throw Util.missingProperty("type", "rateCardType", reader),
            rateCardHeader ?: throw Util.missingProperty("rateCardHeader", "header", reader),
            bannerUrl,
            premiumFeatures,
            packages ?: throw Util.missingProperty("packages", "packages", reader),
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            payment,
            category ?: throw Util.missingProperty("category", "category", reader),
            rateCardRefId,
            rateCardKey ?: throw Util.missingProperty("rateCardKey", "appRateCardKey", reader),
            offerDetails,
        )
    }

    /**
     * Only a non-null RateCard3 is accepted. Optional fields such as bannerUrl and offerDetails
     * are handed to their nullable adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: RateCard3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written with the JSON names from options, not the property names, so the output
        // parses back through fromJson.
        writer.name("impressionId")
        stringAdapter.toJson(writer, value_.rateCardImpressionId)
        writer.name("rateCardType")
        intAdapter.toJson(writer, value_.type)
        writer.name("header")
        rateCardHeaderAdapter.toJson(writer, value_.rateCardHeader)
        writer.name("bannerUrl")
        nullableStringAdapter.toJson(writer, value_.bannerUrl)
        writer.name("features")
        nullableListOfPremiumFeatureAdapter.toJson(writer, value_.premiumFeatures)
        writer.name("packages")
        listOfRC3PackageAdapter.toJson(writer, value_.packages)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("payment")
        nullableRC3PaymentAdapter.toJson(writer, value_.payment)
        writer.name("category")
        rateCardPackageTypeAdapter.toJson(writer, value_.category)
        writer.name("rateCardRefId")
        nullableStringAdapter.toJson(writer, value_.rateCardRefId)
        writer.name("appRateCardKey")
        intAdapter.toJson(writer, value_.rateCardKey)
        writer.name("offerDetails")
        nullableOfferDetailsAdapter.toJson(writer, value_.offerDetails)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length of "GeneratedJsonAdapter(RateCard3)": 21 characters
     * for the prefix, plus 9 for the class name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RateCard3").append(')')
    }
}
