/*
 * Converts RedirectCtaTextDto to and from a JSON object with four optional string keys: primary,
 * secondary, reject and divider. fromJson walks the object's keys and routes each known key
 * through one shared nullable-string adapter. It also records in a bit mask which keys appeared.
 * toJson writes all four keys back in a fixed order. When every key appeared, the public
 * constructor is called directly; otherwise a reflected defaults constructor, looked up once and
 * cached, receives the mask so that absent properties keep their declared defaults.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectCtaTextDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedirectCtaTextDto>() {
    /**
     * Filled lazily on the first object that lacks a key. It is volatile so other threads see the
     * stored reference; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RedirectCtaTextDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "reject", "divider")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "primary",
        )

    /**
     * An explicit JSON null counts as present: it clears the bit and overrides any default. A
     * repeated key is read again, and the last value wins.
     */
    override fun fromJson(reader: JsonReader): RedirectCtaTextDto {
        var primary: String? = null
        var secondary: String? = null
        var reject: String? = null
        var divider: String? = null
        // Starts with every bit set, and property n clears bit n. For
        // {"primary":"a","divider":null} the mask ends as 0xfffffff6, so the defaults constructor
        // fills secondary and reject.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    secondary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    reject = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    divider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark absent properties, which the synthetic constructor fills with defaults.
        return if (mask == 0xfffffff0.toInt()) {
            RedirectCtaTextDto(
                primary = primary,
                secondary = secondary,
                reject = reject,
                divider = divider,
            )
        } else {
            val localConstructor: Constructor<RedirectCtaTextDto> =
                constructorRef ?: RedirectCtaTextDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                primary,
                secondary,
                reject,
                divider,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RedirectCtaTextDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        nullableStringAdapter.toJson(writer, value_.primary)
        writer.name("secondary")
        nullableStringAdapter.toJson(writer, value_.secondary)
        writer.name("reject")
        nullableStringAdapter.toJson(writer, value_.reject)
        writer.name("divider")
        nullableStringAdapter.toJson(writer, value_.divider)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the result: 21 characters of prefix, 18 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("RedirectCtaTextDto").append(')')
        }
}
