/*
 * Converts a DataCollectionPolicy to and from a JSON object that has two optional booleans.
 * fromJson reads the object's names once, matches each one to an index in the options table, and
 * hands its value to one shared nullable Boolean adapter. Unknown keys are skipped, and a key that
 * never appears leaves its field null. toJson writes both names in a fixed order through the same
 * adapter.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Class DataCollectionPolicyJsonAdapter.
 * This is generated class which provides adapter for JSON (de)
 * serialization.
 *
 * @see DataCollectionPolicy
 *
 */
class DataCollectionPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<DataCollectionPolicy>() {

    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for "appsFlyer", 1
     * for "facebook", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appsFlyer", "facebook")

    /**
     * Both fields have the same nullable Boolean type, so one adapter serves them both.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "appsFlyerPolicy")

    override fun fromJson(reader: JsonReader): DataCollectionPolicy {
        var appsFlyerPolicy: Boolean? = null
        var facebookPolicy: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appsFlyerPolicy = nullableBooleanAdapter.fromJson(reader)
                1 -> facebookPolicy = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataCollectionPolicy(
                appsFlyerPolicy = appsFlyerPolicy,
                facebookPolicy = facebookPolicy)
    }

    /**
     * A null policy is rejected here, so a caller that must write null has to wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DataCollectionPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appsFlyer")
        nullableBooleanAdapter.toJson(writer, value_.appsFlyerPolicy)
        writer.name("facebook")
        nullableBooleanAdapter.toJson(writer, value_.facebookPolicy)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 only sizes the builder in advance; the text is always
        // "GeneratedJsonAdapter(DataCollectionPolicy)".
        return buildString(42) { append("GeneratedJsonAdapter(").append("DataCollectionPolicy").append(')') }
    }
}
