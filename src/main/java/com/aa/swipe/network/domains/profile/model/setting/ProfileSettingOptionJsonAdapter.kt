/*
 * Converts ProfileSettingOption to and from a JSON object with the keys name, text, value, icons
 * and drawable, where icons carries the emojiDrawable property. fromJson reads the keys in any
 * order and records in a bit mask which properties it saw. It then calls the constructor directly,
 * or, if any key was absent, calls the reflective default-arguments constructor cached in
 * constructorRef. toJson writes all five keys back in a fixed order.
 */
package com.aa.swipe.network.domains.profile.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileSettingOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileSettingOption>() {
    /**
     * Key order fixes the index that selectName returns: 0 name, 1 text, 2 value, 3 icons, 4
     * drawable; reordering breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "text", "value", "icons", "drawable")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "value")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "emojiDrawable")

    /**
     * Looked up on the first object that lacks a key and reused afterwards; a race between threads
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<ProfileSettingOption>? = null

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): ProfileSettingOption {
        var name: String? = null
        var text: String? = null
        var value: Int? = null
        var emojiDrawable: List<String>? = null
        var drawable: Int? = null

        // Each property read clears its bit; remaining set bits mark constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1; bit 0 belongs to the constructor's leading Integer parameter,
                    // which JSON never sets.
                    mask = mask and 0xfffffffd.toInt()
                }

                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                2 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                3 -> {
                    emojiDrawable = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emojiDrawable", "icons", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                4 -> {
                    drawable = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 has bits 1 to 5 clear, so this holds only when all five keys were read, which
        // also keeps the !! below from failing; for {"name":"a","value":2} the mask is 0xfffffff5
        // and the reflective branch runs.
        return if (mask == 0xffffffc1.toInt()) {
            ProfileSettingOption(
                name = name,
                text = text,
                value = value,
                emojiDrawable = emojiDrawable!!,
                drawable = drawable
            )
        } else {
            // The parameter types follow Kotlin's default-arguments constructor: the seven
            // parameters, then the int mask whose set bits select defaults, then a marker.
            val localConstructor: java.lang.reflect.Constructor<ProfileSettingOption> =
                this.constructorRef ?: ProfileSettingOption::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    List::class.java,
                    Integer::class.java,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The leading null and the false fill parameters whose mask bits (0 and 6) are always
            // set, so their defaults are used instead.
            localConstructor.newInstance(
                null,
                name,
                text,
                value,
                emojiDrawable,
                drawable,
                false,
                mask,
                null
            )
        }
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value: ProfileSettingOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.name("icons")
        listOfStringAdapter.toJson(writer, value.emojiDrawable)
        writer.name("drawable")
        nullableIntAdapter.toJson(writer, value.drawable)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("ProfileSettingOption").append(')').toString()
    }
}
