package com.aa.swipe.streaks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreaksStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreaksStatusResponse>() {
    /**
     * Cached after the first reflective lookup; volatile so other threads see it, and at worst two
     * threads each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StreaksStatusResponse>? = null

    /**
     * Option indexes 0, 1, 2 must match the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streak", "haptic", "reward")

    private val streakAdapter: JsonAdapter<Streak> = moshi.adapter(Streak::class.java, emptySet(), "streak")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "haptic")
    private val nullableRewardAdapter: JsonAdapter<Reward?> = moshi.adapter(Reward::class.java, emptySet(), "reward")

    override fun fromJson(reader: JsonReader): StreaksStatusResponse {
        reader.beginObject()
        // Bit 2 stays set while "reward" is absent, so its default value is used
        var mask = -1
        var streak: Streak? = null
        var haptic: Boolean? = null
        var reward: Reward? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "streak" fails here; an absent "streak" fails only
                // after the object ends.
                0 ->
                    streak =
                        streakAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "streak",
                            "streak",
                            reader,
                        )

                // Explicit null and absence both leave haptic null.
                1 -> haptic = nullableBooleanAdapter.fromJson(reader)
                2 -> {
                    // An explicit null still clears bit 2, so null is passed instead of the
                    // default.
                    reward = nullableRewardAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 2 (value 4) cleared, meaning "reward" was read, so no default is
        // needed.
        if (mask == -5) {
            return StreaksStatusResponse(
                streak = streak ?: throw Util.missingProperty("streak", "streak", reader),
                haptic = haptic,
                reward = reward,
            )
        }
        // Use the synthetic defaults constructor so that missing values take their defaults
        val constructor =
            constructorRef
                ?: StreaksStatusResponse::class.java
                    .getDeclaredConstructor(
                        Streak::class.java,
                        Boolean::class.javaObjectType,
                        Reward::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(
            streak ?: throw Util.missingProperty("streak", "streak", reader),
            haptic,
            reward,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StreaksStatusResponse?,
    ) {
        // Nulls are rejected here; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streak")
        streakAdapter.toJson(writer, value_.streak)
        writer.name("haptic")
        nullableBooleanAdapter.toJson(writer, value_.haptic)
        writer.name("reward")
        nullableRewardAdapter.toJson(writer, value_.reward)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreaksStatusResponse)"
}
