/*
 * Converts ProfileSettingSelectionDTO to and from a JSON object with only text and value keys,
 * leaving name out in both directions. fromJson tracks in a bit mask which keys appeared. From
 * that mask it picks either the plain constructor or the cached reflective default-arguments
 * constructor.
 */
package com.aa.swipe.network.domains.profile.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileSettingSelectionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileSettingSelectionDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<ProfileSettingSelectionDTO>? = null

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): ProfileSettingSelectionDTO {
        // Each property read clears its bit; remaining set bits mark constructor defaults.
        var mask = -1
        var text: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // text clears bit 0 and value clears bit 1; bit 2, which belongs to name, is
                    // never cleared.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys were read, and the direct call lets name take its default;
        // for {"value":3} the mask stays 0xfffffffd, so text gets its default through the
        // reflective path.
        return if (mask == 0xfffffffc.toInt()) {
            ProfileSettingSelectionDTO(text = text, value = value)
        } else {
            val localConstructor: java.lang.reflect.Constructor<ProfileSettingSelectionDTO> =
                this.constructorRef ?: ProfileSettingSelectionDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // name is passed as null with its mask bit set, so the constructor substitutes its
            // default empty string rather than storing null.
            localConstructor.newInstance(
                text,
                value,
                null,
                mask,
                null
            )
        }
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value: ProfileSettingSelectionDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only text and value are written, so a name set on the object is lost on a JSON round
        // trip.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("ProfileSettingSelectionDTO").append(')')
            .toString()
    }
}
