/*
 * Converts between JSON image objects and Image for Moshi, keyed by the JSON names, so the key
 * "order" fills displayOrder. fromJson reads each recognized key through one of five typed
 * adapters, rejects explicit nulls only for non-null properties, and clears that key's bit in
 * mask0; unrecognized keys are skipped. Once the object closes, a fully cleared low byte calls the
 * constructor directly, otherwise the cached defaults constructor receives the mask so missing
 * properties take Image's declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
    /**
     * The index of each name here is the when branch and the mask bit that handle it, so
     * reordering this list requires reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url",
            "thumbnailUrl", "smallUrl", "order", "width", "height", "isPrimary")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "smallUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "displayOrder")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "width")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPrimary")

    /**
     * Looked up once and reused; concurrent first calls may each look it up, which yields an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')') }

    override fun fromJson(reader: JsonReader): Image {
        var id: String? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var smallUrl: String? = null
        // Starts at 0 so that, when "order" is absent, the reflective call can unbox it into the
        // primitive int parameter.
        var displayOrder: Int? = 0
        var width: Int? = null
        var height: Int? = null
        var isPrimary: Boolean? = null
        // Bits 0 to 7 start set and track the eight keys in options order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    url = this.stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    thumbnailUrl = this.stringAdapter.fromJson(reader)
                    if (thumbnailUrl == null) {
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                    }
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // A JSON null is accepted here and still counts as present, because smallUrl
                    // is nullable.
                    smallUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    displayOrder = this.intAdapter.fromJson(reader)
                    if (displayOrder == null) {
                        // The error names both the Kotlin property and its JSON key, since they
                        // differ.
                        throw Util.unexpectedNull("displayOrder", "order", reader)
                    }
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    width = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    height = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    isPrimary = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight bits cleared gives 0xffffff00. For {"id":"a","url":"b"} the mask is
        // 0xfffffffc, so bits 2 to 7 stay set and thumbnailUrl becomes "" and displayOrder 0 from
        // Image's defaults.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Image(
                id = id as String,
                url = url as String,
                thumbnailUrl = thumbnailUrl as String,
                smallUrl = smallUrl,
                displayOrder = displayOrder!!,
                width = width,
                height = height,
                isPrimary = isPrimary
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Image> =
                this.constructorRef ?:
                    Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter that the synthetic
            // constructor requires.
            return localConstructor.newInstance(
                id,
                url,
                thumbnailUrl,
                smallUrl,
                displayOrder,
                width,
                height,
                isPrimary,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        // Null values are refused here; nullSafe() wraps the adapter to handle them instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("thumbnailUrl")
        this.stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("smallUrl")
        this.nullableStringAdapter.toJson(writer, value_.smallUrl)
        // displayOrder is written back under its JSON name "order", mirroring options.
        writer.name("order")
        this.intAdapter.toJson(writer, value_.displayOrder)
        writer.name("width")
        this.nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        this.nullableIntAdapter.toJson(writer, value_.height)
        writer.name("isPrimary")
        this.nullableBooleanAdapter.toJson(writer, value_.isPrimary)
        writer.endObject()
    }
}
