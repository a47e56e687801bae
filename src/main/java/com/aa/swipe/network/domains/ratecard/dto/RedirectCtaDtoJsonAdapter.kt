/*
 * Reads and writes RedirectCtaDto as a JSON object with the keys ctaText, rateCardType and
 * rateCardTypeName, each through a nullable child adapter taken from Moshi. fromJson records which
 * keys appeared in a bit mask and calls the plain constructor when all three did. Otherwise it
 * looks up Kotlin's default-argument constructor by reflection, caches it in constructorRef, and
 * lets the mask select defaults. toJson writes all three keys in the same order.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ratecard.RateCardTypeDto
import java.lang.reflect.Constructor

class RedirectCtaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RedirectCtaDto>() {
    /**
     * Positions 0, 1 and 2 match the when branches and the mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ctaText", "rateCardType", "rateCardTypeName")

    private val nullableRedirectCtaTextDtoAdapter: JsonAdapter<RedirectCtaTextDto?> =
        moshi.adapter<RedirectCtaTextDto?>(
            RedirectCtaTextDto::class.java, emptySet(), "ctaText"
        )

    private val nullableRateCardTypeDtoAdapter: JsonAdapter<RateCardTypeDto?> = moshi.adapter<RateCardTypeDto?>(
        RateCardTypeDto::class.java, emptySet(), "rateCardType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "rateCardTypeName"
    )

    @Volatile
    private var constructorRef: Constructor<RedirectCtaDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedirectCtaDto)"
    }

    override fun fromJson(reader: JsonReader): RedirectCtaDto {
        reader.beginObject()
        var ctaText: RedirectCtaTextDto? = null
        var rateCardType: RateCardTypeDto? = null
        var rateCardTypeName: String? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, which gives the same null as the declared
                    // default.
                    ctaText = this.nullableRedirectCtaTextDtoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    rateCardType = this.nullableRateCardTypeDtoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    rateCardTypeName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is -8, meaning all three keys appeared. If only
        // rateCardTypeName was missing, mask is -4 and the default path sets it to null.
        if (mask == -8) {
            return RedirectCtaDto(ctaText, rateCardType, rateCardTypeName)
        }
        // Some fields were missing: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<RedirectCtaDto>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = RedirectCtaDto::class.java.getDeclaredConstructor(
                RedirectCtaTextDto::class.java, RateCardTypeDto::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Set mask bits make the constructor ignore the passed values and use defaults; the last
        // null fills the marker parameter.
        return localConstructor.newInstance(ctaText, rateCardType, rateCardTypeName, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RedirectCtaDto?) {
        // A null root is refused; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ctaText")
        this.nullableRedirectCtaTextDtoAdapter.toJson(writer, value.ctaText)

        writer.name("rateCardType")
        this.nullableRateCardTypeDtoAdapter.toJson(writer, value.rateCardType)

        writer.name("rateCardTypeName")
        this.nullableStringAdapter.toJson(writer, value.rateCardTypeName)

        writer.endObject()
    }
}
