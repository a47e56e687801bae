/*
 * Converts LaunchMedia to and from JSON with Moshi. Each list is handled by a parameterized List
 * adapter that Moshi resolves from the element type, so items are parsed by the adapters Moshi
 * holds for LaunchVideo and LaunchImage. fromJson fills the two lists in whatever order their keys
 * appear and checks for both only at the end. toJson writes videos then images.
 */
package com.aa.swipe.auth.model.launchmedia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LaunchMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchMedia>() {

    private val options: JsonReader.Options = JsonReader.Options.of("videos",
        "images")

    /**
     * Types.newParameterizedType builds the List<LaunchVideo> type at runtime, because a class
     * literal alone cannot carry the element type for Moshi's lookup.
     */
    private val listOfLaunchVideoAdapter: JsonAdapter<List<LaunchVideo>> =
        moshi.adapter<List<LaunchVideo>>(Types.newParameterizedType(List::class.java,
        LaunchVideo::class.java), emptySet(), "videos")

    private val listOfLaunchImageAdapter: JsonAdapter<List<LaunchImage>> =
        moshi.adapter<List<LaunchImage>>(Types.newParameterizedType(List::class.java,
        LaunchImage::class.java), emptySet(), "images")

    override fun fromJson(reader: JsonReader): LaunchMedia {
        var videos: List<LaunchVideo>? = null
        var images: List<LaunchImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list throws at once, while an empty array gives an empty list
                // and is accepted.
                0 -> videos = listOfLaunchVideoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("videos", "videos", reader)
                1 -> images = listOfLaunchImageAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("images", "images", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, so the next hasNext starts at a name;
                    // e.g. an extra key with a nested object is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must appear: {"videos":[]} alone throws missingProperty for images.
        return LaunchMedia(
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LaunchMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videos")
        listOfLaunchVideoAdapter.toJson(writer, value_.videos)
        writer.name("images")
        listOfLaunchImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("LaunchMedia").append(')')
    }
}
