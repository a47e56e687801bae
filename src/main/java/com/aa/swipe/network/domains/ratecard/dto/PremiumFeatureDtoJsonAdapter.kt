/*
 * Converts PremiumFeatureDto objects to and from JSON objects with Moshi. Reading matches each key
 * against a five-entry table, decodes it with a delegate adapter, and clears one bit per key in a
 * mask. With all five keys present it builds the object directly; otherwise it calls Kotlin's
 * default-argument constructor, looked up by reflection once and cached. Writing emits all five
 * keys in table order.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ratecard.FeatureType
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class PremiumFeatureDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumFeatureDto>() {

    /**
     * The table index is the when branch number and the bit cleared for that key; the keys match
     * the property names one-to-one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subTitle",
        "featureType",
        "featureTypeName",
        "displayContent"
    )

    /**
     * Shared by title, subTitle and featureTypeName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableFeatureTypeAdapter: JsonAdapter<FeatureType?> = moshi.adapter(
        FeatureType::class.java,
        emptySet(),
        "featureType"
    )

    private val nullableDisplayContentDtoAdapter: JsonAdapter<DisplayContentDto?> = moshi.adapter(
        DisplayContentDto::class.java,
        emptySet(),
        "displayContent"
    )

    /**
     * Filled on the first object that lacks a key and reused afterwards; two concurrent first
     * calls may both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PremiumFeatureDto>? = null

    /**
     * Consumes one whole JSON object from the reader; errors from delegates or a malformed object
     * propagate to the caller.
     */
    override fun fromJson(reader: JsonReader): PremiumFeatureDto {
        var title: String? = null
        var subTitle: String? = null
        var featureType: FeatureType? = null
        var featureTypeName: String? = null
        var displayContent: DisplayContentDto? = null
        // Bit i stays set while key i is absent. For example, reading only "title" (bit 0) and
        // "featureType" (bit 2) gives 0xfffffffa, so subTitle, featureTypeName and displayContent
        // take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Drops unknown keys and their full values so decoding continues past fields
                    // this type does not model.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key clears its bit even when its value is JSON null, and a repeated
                // key keeps only the last value.
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    subTitle = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    featureType = this.nullableFeatureTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    featureTypeName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    displayContent = this.nullableDisplayContentDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The starting mask with its five low bits cleared, reached only when all five keys
        // appeared.
        if (mask == 0xffffffe0.toInt()) {
            // Every field was present, so no default values are needed
            return PremiumFeatureDto(
                title = title,
                subTitle = subTitle,
                featureType = featureType,
                featureTypeName = featureTypeName,
                displayContent = displayContent
            )
        }
        // Parameter order is the declaration order, then the int mask and the
        // DefaultConstructorMarker slot of Kotlin's default-argument constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PremiumFeatureDto> = this.constructorRef ?: PremiumFeatureDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            FeatureType::class.java,
            String::class.java,
            DisplayContentDto::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
        // Set mask bits select defaults for those positions; the final null fills the marker slot.
        return localConstructor.newInstance(
            title,
            subTitle,
            featureType,
            featureTypeName,
            displayContent,
            mask,
            null
        )
    }

    /**
     * Rejects a null value with NullPointerException; wrap the adapter with nullSafe() to write
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PremiumFeatureDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five keys are written even for null properties, subject to the writer's
        // serializeNulls setting, and in the same order as the key table.
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        this.nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("featureType")
        this.nullableFeatureTypeAdapter.toJson(writer, value.featureType)
        writer.name("featureTypeName")
        this.nullableStringAdapter.toJson(writer, value.featureTypeName)
        writer.name("displayContent")
        this.nullableDisplayContentDtoAdapter.toJson(writer, value.displayContent)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PremiumFeatureDto)"
    }
}
