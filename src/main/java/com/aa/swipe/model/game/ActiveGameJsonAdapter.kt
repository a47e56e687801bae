/*
 * Converts ActiveGame to and from JSON under the keys id, name and prompts. fromJson records which
 * keys it read in a bit mask. When all three were present it calls the primary constructor;
 * otherwise it calls the Kotlin default-argument constructor, so missing fields take their
 * declared defaults. That constructor is looked up once by reflection and then cached. toJson
 * always writes all three keys.
 */
package com.aa.swipe.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ActiveGameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveGame>() {

    /**
     * The index of a name in this list is what selectName returns and picks the branch in
     * fromJson; -1 means an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "prompts"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfGamePromptAdapter: JsonAdapter<List<GamePrompt>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GamePrompt::class.java
        ),
        emptySet(),
        "prompts"
    )

    @Volatile
    private var constructorRef: Constructor<ActiveGame>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ActiveGame").append(')')
    }

    override fun fromJson(reader: JsonReader): ActiveGame {
        var id: String? = null
        var name: String? = null
        var prompts: List<GamePrompt>? = null
        // All bits start set, and each key read clears its own bit, so a bit still set means that
        // parameter should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null fails here instead of falling back to the
                    // default.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    prompts = listOfGamePromptAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "prompts",
                        "prompts",
                        reader
                    )
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // ~7 means bits 0 to 2 are all cleared, so every local was assigned and the !! cannot
        // fail. Example: with only id present the mask is -2, not -8, so the reflective branch
        // runs.
        return if (mask == 0x00000007.inv()) {
            ActiveGame(
                id = id!!,
                name = name!!,
                prompts = prompts!!
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: ActiveGame::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the constructor which defaults to apply; for example, -2 gives the
            // default name and prompts. The marker argument is null.
            localConstructor.newInstance(
                id,
                name,
                prompts,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActiveGame?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("prompts")
        listOfGamePromptAdapter.toJson(writer, value_.prompts)
        writer.endObject()
    }
}
