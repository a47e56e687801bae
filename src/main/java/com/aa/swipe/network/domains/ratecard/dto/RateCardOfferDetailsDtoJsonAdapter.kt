/*
 * Converts RateCardOfferDetailsDto to and from a JSON object with Moshi. fromJson walks the
 * object's keys and hands each known key to a delegate adapter for its type. It also records in a
 * bit mask which keys appeared. The mask then picks either the plain constructor or a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the same four keys
 * in a fixed order through the same delegates.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ratecard.RateCardOfferType
import java.lang.reflect.Constructor
import java.util.Date

class RateCardOfferDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RateCardOfferDetailsDto>() {
    /**
     * The key order here fixes the indexes selectName returns: 0 for offerType, 1 for
     * offerTypeName, 2 for endsAt and 3 for startsAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offerType", "offerTypeName",
        "endsAt", "startsAt")

    private val nullableRateCardOfferTypeDtoAdapter: JsonAdapter<RateCardOfferType?> =
        moshi.adapter(RateCardOfferType::class.java, emptySet(), "offerType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "offerTypeName")

    /**
     * Shared by both endsAt and startsAt.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "endsAt")

    @Volatile
    private var constructorRef: Constructor<RateCardOfferDetailsDto>? = null

    override fun fromJson(reader: JsonReader): RateCardOfferDetailsDto {
        var offerType: RateCardOfferType? = null
        var offerTypeName: String? = null
        var endsAt: Date? = null
        var startsAt: Date? = null
        // Every bit starts set, and each key read clears its own bit (0 to 3), even when its value
        // is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offerType = nullableRateCardOfferTypeDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    offerTypeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    endsAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    startsAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys were seen, only the low four bits are clear, so every argument is
        // known. For example, a body with only offerType and endsAt gives mask 0xfffffffa, with
        // bits 1 and 3 still set, so the defaults path runs.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RateCardOfferDetailsDto(
                offerType = offerType,
                offerTypeName = offerTypeName,
                endsAt = endsAt,
                startsAt = startsAt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RateCardOfferDetailsDto> =
                this.constructorRef ?: RateCardOfferDetailsDto::class.java.getDeclaredConstructor(
                    RateCardOfferType::class.java, String::class.java, Date::class.java,
                    Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Set bits tell the Kotlin defaults constructor which parameters take their default of
            // null, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(offerType, offerTypeName, endsAt, startsAt,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RateCardOfferDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in constructor order, and null properties are passed to the nullable
        // delegates rather than being skipped here.
        writer.name("offerType")
        nullableRateCardOfferTypeDtoAdapter.toJson(writer, value_.offerType)

        writer.name("offerTypeName")
        nullableStringAdapter.toJson(writer, value_.offerTypeName)

        writer.name("endsAt")
        nullableDateAdapter.toJson(writer, value_.endsAt)

        writer.name("startsAt")
        nullableDateAdapter.toJson(writer, value_.startsAt)

        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RateCardOfferDetailsDto").append(')')
    }
}
