/*
 * Converts SubscriptionFeatureCtaDto to and from a JSON object with the optional string keys title
 * and subTitle. fromJson reads the known keys through one shared nullable-string adapter and skips
 * unknown keys. It tracks in a bit mask which keys appeared. toJson always writes both keys.
 * Objects that had both keys go through the public constructor; all others go through a cached
 * reflected defaults constructor that takes the mask.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionFeatureCtaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionFeatureCtaDto>() {
    @Volatile
    private var constructorRef: Constructor<SubscriptionFeatureCtaDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    override fun fromJson(reader: JsonReader): SubscriptionFeatureCtaDto {
        var title: String? = null
        var subTitle: String? = null
        // Bit 0 tracks title and bit 1 tracks subTitle. With only title present the mask ends as
        // 0xfffffffe, so subTitle takes its default. With both present it is 0xfffffffc, and the
        // direct constructor runs.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark absent properties, which the synthetic constructor fills with defaults.
        return if (mask == 0xfffffffc.toInt()) {
            SubscriptionFeatureCtaDto(
                title = title,
                subTitle = subTitle,
            )
        } else {
            // Both defaults are null, so an absent key and an explicit null key yield equal
            // objects. This path makes a difference only if a default changes.
            val localConstructor: Constructor<SubscriptionFeatureCtaDto> =
                constructorRef ?: SubscriptionFeatureCtaDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                title,
                subTitle,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscriptionFeatureCtaDto?,
    ) {
        // Null input is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 prefix characters, 25 for the type name and one
     * parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("SubscriptionFeatureCtaDto").append(')')
        }
}
