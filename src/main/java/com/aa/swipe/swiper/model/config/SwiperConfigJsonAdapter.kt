/*
 * Reads and writes SwiperConfig as a JSON object with the keys "layoutId" and "config", where
 * "config" holds the configItems list. The int and list adapters are looked up once in the
 * constructor. fromJson streams the object key by key and keeps each value in a local. It builds
 * the SwiperConfig only after the object is closed and both values are known.
 */
package com.aa.swipe.swiper.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SwiperConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwiperConfig>() {

    /**
     * The order of these keys fixes the indexes selectName returns: 0 for "layoutId", 1 for
     * "config", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "layoutId",
        "config"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "layoutId"
    )

    private val listOfSwiperConfigItemAdapter: JsonAdapter<List<SwiperConfigItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SwiperConfigItem::class.java
        ),
        emptySet(),
        "configItems"
    )

    override fun fromJson(reader: JsonReader): SwiperConfig {
        var configItems: List<SwiperConfigItem>? = null
        var layoutId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    layoutId = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, while a key that never appears is
                    // caught after the loop.
                    if (layoutId == null) {
                        throw Util.unexpectedNull("layoutId", "layoutId", reader)
                    }
                    continue
                }
                1 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    configItems =
                            listOfSwiperConfigItemAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("configItems", "config", reader)
                    continue
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key was absent, since present nulls have already thrown.
        if (layoutId == null) {
            throw Util.missingProperty("layoutId", "layoutId", reader)
        }
        if (configItems == null) {
            throw Util.missingProperty("configItems", "config", reader)
        }
        return SwiperConfig(
            layoutId = layoutId,
            configItems = configItems
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwiperConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layoutId")
        intAdapter.toJson(writer, value_.layoutId)
        // The list is written under "config", the same name fromJson reads, so the output can be
        // read back.
        writer.name("config")
        listOfSwiperConfigItemAdapter.toJson(writer, value_.configItems)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(SwiperConfig)": 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SwiperConfig").append(')')
    }
}
