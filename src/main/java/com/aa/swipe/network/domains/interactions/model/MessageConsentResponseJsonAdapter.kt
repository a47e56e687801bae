/*
 * Converts MessageConsentResponse to and from JSON with Moshi. fromJson matches each key against a
 * fixed name list, hands its value to a per-type delegate adapter and clears one bit of a mask for
 * each key seen. When all four keys arrive it calls the primary constructor; otherwise it calls
 * Kotlin's defaults constructor, looked up once by reflection and cached. toJson writes the four
 * keys in a fixed order.
 */
package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageConsentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageConsentResponse>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches and the mask bits 0x1 to 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requiresInput", "maxResults",
            "totalItems", "items")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "requiresInput")

    /**
     * Shared by maxResults and totalItems.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "maxRsults")

    private val nullableListOfConsentItemAdapter: JsonAdapter<List<ConsentItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConsentItem::class.java),
            emptySet(), "items")

    /**
     * Filled on first use; concurrent first calls may each look it up, and whichever result is
     * stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MessageConsentResponse>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("MessageConsentResponse").append(')') }

    override fun fromJson(reader: JsonReader): MessageConsentResponse {
        var requiresInput: Boolean? = null
        var maxRsults: Int? = null
        var totalItems: Int? = null
        var items: List<ConsentItem>? = null
        // All bits start set and each key read clears its own, so reading only requiresInput and
        // items leaves 0xFFFFFFF6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requiresInput = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    maxRsults = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    totalItems = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    items = nullableListOfConsentItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff0 only when all four low bits were cleared, meaning every key was
        // present, even if its value was null.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters were read, invoke the primary constructor.
            MessageConsentResponse(
                requiresInput = requiresInput,
                maxRsults = maxRsults,
                totalItems = totalItems,
                items = items
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MessageConsentResponse> = this.constructorRef ?:
                    MessageConsentResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order; bits still set in mask0 tell
            // Kotlin to substitute the declared default (null here) for those parameters, and the
            // final null fills the marker parameter.
            val localConstructorArray = arrayOf<Any?>(
                requiresInput,
                maxRsults,
                totalItems,
                items,
                mask0,
                null
            )
            return localConstructor.newInstance(*localConstructorArray)
        }
    }

    /**
     * A null value throws instead of writing JSON null; the property maxRsults is written under
     * the key maxResults.
     */
    override fun toJson(writer: JsonWriter, value_: MessageConsentResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requiresInput")
        nullableBooleanAdapter.toJson(writer, value_.requiresInput)
        writer.name("maxResults")
        nullableIntAdapter.toJson(writer, value_.maxRsults)
        writer.name("totalItems")
        nullableIntAdapter.toJson(writer, value_.totalItems)
        writer.name("items")
        nullableListOfConsentItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
