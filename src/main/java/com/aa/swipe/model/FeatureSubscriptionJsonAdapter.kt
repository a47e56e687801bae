/*
 * Converts between JSON objects carrying "active" and "type" and FeatureSubscription instances for
 * Moshi. fromJson matches each key against options by index, reads it through the boolean or
 * string adapter, rejects explicit nulls, and clears a bit in mask0 to record that the key was
 * seen. After the object closes, the mask decides between the plain constructor and a cached
 * reflective call to Kotlin's defaults constructor. toJson writes both keys back in a fixed order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FeatureSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureSubscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active", "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "active")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<FeatureSubscription>? = null

    /**
     * Capacity 41 is the exact length of "GeneratedJsonAdapter(FeatureSubscription)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FeatureSubscription").append(')') }

    override fun fromJson(reader: JsonReader): FeatureSubscription {
        // Starts at false rather than null so the reflective path can unbox it into the primitive
        // boolean parameter when the key is missing.
        var active: Boolean? = false
        var type: String? = null
        // Every bit starts set; bit 0 stands for active and bit 1 for type, matching their indexes
        // in options.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    active = this.booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared leaves 0xfffffffc. With only "active" present the mask is 0xfffffffe,
        // so the else branch runs and the still-set bit 1 tells the defaults constructor to use
        // type's declared default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FeatureSubscription(
                active = active!!,
                type = type as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FeatureSubscription> =
                this.constructorRef ?:
                    FeatureSubscription::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                active,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeatureSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        this.booleanAdapter.toJson(writer, value_.active)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
