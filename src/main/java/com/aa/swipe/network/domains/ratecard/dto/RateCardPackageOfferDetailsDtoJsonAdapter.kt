/*
 * Reads and writes RateCardPackageOfferDetailsDto as a JSON object through Moshi. Known keys go
 * through delegate adapters, and unknown keys are skipped. A bit mask of the keys seen decides
 * whether fromJson calls the constructor directly or uses a defaults constructor found by
 * reflection and kept in constructorRef. toJson emits the same four keys in a fixed order.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ratecard.RateCardOfferType
import java.lang.reflect.Constructor

class RateCardPackageOfferDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RateCardPackageOfferDetailsDto>() {
    /**
     * selectName maps these keys to 0 for offerType, 1 for renewalPrice, 2 for renewalPricePerUnit
     * and 3 for offerId, and returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offerType", "renewalPrice",
        "renewalPricePerUnit", "offerId")

    private val nullableRateCardOfferTypeDtoAdapter: JsonAdapter<RateCardOfferType?> =
        moshi.adapter(RateCardOfferType::class.java, emptySet(), "offerType")

    /**
     * Uses the boxed Float type so the adapter can yield null; both renewal price fields share
     * this adapter.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "renewalPrice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "offerId")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up and
     * store it.
     */
    @Volatile
    private var constructorRef: Constructor<RateCardPackageOfferDetailsDto>? = null

    override fun fromJson(reader: JsonReader): RateCardPackageOfferDetailsDto {
        var offerType: RateCardOfferType? = null
        var renewalPrice: Float? = null
        var renewalPricePerUnit: Float? = null
        var offerId: String? = null
        // Starts as all ones, and reading key n clears bit n whatever the value, so a JSON null
        // still counts as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offerType = nullableRateCardOfferTypeDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    renewalPrice = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    renewalPricePerUnit = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    offerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 only when all four keys appeared. For example, a body with
        // only offerId gives mask 0xfffffff7, with bits 0 to 2 set, so the other three fields fall
        // back to their null defaults through the reflective path.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RateCardPackageOfferDetailsDto(
                offerType = offerType,
                renewalPrice = renewalPrice,
                renewalPricePerUnit = renewalPricePerUnit,
                offerId = offerId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RateCardPackageOfferDetailsDto> =
                this.constructorRef ?:
                    RateCardPackageOfferDetailsDto::class.java.getDeclaredConstructor(
                        RateCardOfferType::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            // The mask and a null marker fill the two extra parameters of the Kotlin synthetic
            // constructor, whose set bits select defaults.
            return localConstructor.newInstance(offerType, renewalPrice, renewalPricePerUnit,
                offerId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RateCardPackageOfferDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing does not depend on the mask: every property is written, whether it was read or
        // defaulted.
        writer.beginObject()
        writer.name("offerType")
        nullableRateCardOfferTypeDtoAdapter.toJson(writer, value_.offerType)

        writer.name("renewalPrice")
        nullableFloatAdapter.toJson(writer, value_.renewalPrice)

        writer.name("renewalPricePerUnit")
        nullableFloatAdapter.toJson(writer, value_.renewalPricePerUnit)

        writer.name("offerId")
        nullableStringAdapter.toJson(writer, value_.offerId)

        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RateCardPackageOfferDetailsDto").append(')')
    }
}
