/*
 * Converts Reward to and from a JSON object with Moshi, using one sub-adapter per field type.
 * fromJson reads the fields in any order into nullable locals, throws on explicit nulls for
 * required fields and skips unknown keys. It then builds the Reward through the primary
 * constructor, or, when brandRewardName was absent, through a reflected defaults constructor
 * cached in constructorRef. toJson writes all five fields in a fixed order, including
 * brandRewardName.
 */
package com.aa.swipe.network.domains.streaks.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import rewards.RewardType

class RewardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Reward>() {
    /**
     * The index order here is what selectName returns below: 0 for title through 4 for
     * brandRewardName.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "subtitle",
            "rewardType",
            "rewardTypeId",
            "brandRewardName",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val provisionGooglePlayPurchaseProductFeatureTypeAdapter: JsonAdapter<RewardType> =
        moshi.adapter<RewardType>(RewardType::class.java, emptySet(), "rewardType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "rewardId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "brandRewardName")

    @Volatile
    @Suppress("ktlint:standard:backing-property-naming")
    private var constructorRef: Constructor<Reward>? = null

    override fun fromJson(reader: JsonReader): Reward {
        var title: String? = null
        var subtitle: String? = null
        var rewardType: RewardType? = null
        var rewardId: Int? = null
        var brandRewardName: String? = null
        // Every bit starts set, meaning every defaultable parameter would take its default; only
        // bit 4 (value 16, for brandRewardName) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    subtitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }

                2 -> {
                    rewardType =
                        provisionGooglePlayPurchaseProductFeatureTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rewardType", "rewardType", reader)
                }

                3 -> {
                    // The property is rewardId but its JSON name is rewardTypeId, so the error
                    // reports both names.
                    rewardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardId", "rewardTypeId", reader)
                }

                4 -> {
                    brandRewardName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4: -1 and -17 gives -17. This runs even when the JSON value is
                    // null, so an explicit null counts as present.
                    mask = mask and -17
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -17 means brandRewardName appeared in the JSON, so every argument is known
        // and the plain constructor is used; an absent key leaves mask at -1 and control falls to
        // the branch below.
        if (mask == -17) {
            return Reward(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                rewardType = rewardType ?: throw Util.missingProperty("rewardType", "rewardType", reader),
                rewardId = rewardId ?: throw Util.missingProperty("rewardId", "rewardTypeId", reader),
                brandRewardName = brandRewardName,
            )
        } else {
            // Defaults are filled in by the synthetic constructor according to the mask.
            val localConstructor: Constructor<Reward> =
                this.constructorRef ?: Reward::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    RewardType::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Arguments follow the parameter order, then the mask and a null marker; with mask -1,
            // bit 4 tells the constructor to use brandRewardName's default of null. Required
            // fields still throw missingProperty when they are absent.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                rewardType ?: throw Util.missingProperty("rewardType", "rewardType", reader),
                rewardId ?: throw Util.missingProperty("rewardId", "rewardTypeId", reader),
                brandRewardName,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Reward?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("rewardType")
        provisionGooglePlayPurchaseProductFeatureTypeAdapter.toJson(writer, value.rewardType)
        writer.name("rewardTypeId")
        intAdapter.toJson(writer, value.rewardId)
        writer.name("brandRewardName")
        // Goes through the nullable adapter, so a null brandRewardName is handed to the writer
        // instead of failing.
        nullableStringAdapter.toJson(writer, value.brandRewardName)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("Reward").append(')')
        }
}
