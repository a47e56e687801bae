/*
 * Converts PremiumFeature objects to and from JSON with the keys title, subTitle, featureType and
 * imageUrl. fromJson records in a bit mask whether imageUrl appeared. When it did, fromJson calls
 * the primary constructor; when it did not, it uses Kotlin's default-arguments constructor, found
 * by reflection, so imageUrl takes its declared default. That constructor is looked up once and
 * kept in constructorRef for later calls.
 */
package com.aa.swipe.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PremiumFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PremiumFeature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "featureType", "imageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "featureType")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing here
     * just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PremiumFeature>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PremiumFeature").append(')')
    }

    override fun fromJson(reader: JsonReader): PremiumFeature {
        var title: String? = null
        var subTitle: String? = null
        var featureType: Int? = null
        var imageUrl: String? = null
        reader.beginObject()
        // Starts with every bit set; bit 3 (0x8) stands for imageUrl, the fourth parameter, and a
        // set bit means that parameter takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    featureType = intAdapter.fromJson(reader)
                    // featureType is required: an explicit null fails here, and an absent key
                    // fails later through missingProperty on either construction path.
                    if (featureType == null) {
                        throw Util.unexpectedNull("featureType", "featureType", reader)
                    }
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks imageUrl as supplied even when its JSON value was null,
                    // so an explicit null overrides the default.
                    mask0 = mask0 and (0x00000008).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"featureType":1,"imageUrl":"u"} turns mask0 into -1 and not 8 = 0xFFFFFFF7, so
        // the direct call runs; without imageUrl mask0 stays -1 and the reflective path runs.
        if (mask0 == 0xFFFFFFF7.toInt()) {
            return PremiumFeature(
                title = title,
                subTitle = subTitle,
                featureType = featureType ?: throw Util.missingProperty("featureType",
                    "featureType", reader),
                imageUrl = imageUrl
            )
        } else {
            // The parameter types mirror the default-arguments constructor: the four properties,
            // then the int mask, then the marker, which is passed as null below.
            val localConstructor: Constructor<PremiumFeature> = this.constructorRef ?:
                PremiumFeature::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                subTitle,
                featureType ?: throw Util.missingProperty("featureType", "featureType", reader),
                imageUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PremiumFeature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("featureType")
        intAdapter.toJson(writer, value.featureType)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
