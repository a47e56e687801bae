/*
 * Converts RC3Package objects to and from JSON with Moshi, using sixteen JSON names. The
 * constructor gets one delegate adapter per field type from the shared Moshi instance. fromJson
 * collects each value into a local, rejects explicit nulls and missing keys for non-null
 * properties, then builds the object. When the "type" key was read it calls the constructor
 * directly; otherwise it uses the reflective Kotlin defaults constructor, cached in
 * constructorRef, so that type takes its declared default. toJson writes every property back under
 * the same names.
 */
package com.aa.swipe.ratecardlegacy.ratecard3.model

import com.aa.swipe.model.RateCardLegal
import com.aa.swipe.model.RateCardPackageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RC3PackageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RC3Package>() {
    /**
     * selectName returns a position in this list, so the indexes matched in fromJson depend on
     * this exact order; "legal" is the JSON name for the rateCardLegal property.
     */
    private val options: JsonReader.Options
            = JsonReader.Options.of("displayOrder", "vendorProductId", "description",
            "isDefault", "cta", "legal", "price", "pricePerUnit", "perUnitDescription",
            "unitPriceGroup", "count", "highlightDescription", "type", "bestValueMessage",
            "offerDetails", "upgradeDetails")

    /**
     * The last argument only names the field in error messages; count also reuses this adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "displayOrder")

    /**
     * Both String adapters come from the same lookup. The non-null rule for vendorProductId is
     * kept by the ?: throw in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String>
            = moshi.adapter(String::class.java, emptySet(), "vendorProductId")

    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean>
            = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    private val ctaAdapter: JsonAdapter<Cta>
            = moshi.adapter(Cta::class.java, emptySet(), "cta")

    private val rateCardLegalAdapter: JsonAdapter<RateCardLegal>
            = moshi.adapter(RateCardLegal::class.java, emptySet(),
            "rateCardLegal")

    private val floatAdapter: JsonAdapter<Float>
            = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "price")

    /**
     * javaObjectType asks for the boxed Float, so a JSON null can be read as a null pricePerUnit,
     * unlike floatAdapter's primitive type.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?>
            = moshi.adapter(Float::class.javaObjectType, emptySet(), "pricePerUnit")

    private val rateCardPackageTypeAdapter: JsonAdapter<RateCardPackageType>
            = moshi.adapter(RateCardPackageType::class.java, emptySet(), "type")

    /**
     * Declared with nullable types, so offerDetails and upgradeDetails may be null or absent
     * without an error.
     */
    private val nullableOfferDetailsAdapter: JsonAdapter<OfferDetails?> =
            moshi.adapter(OfferDetails::class.java, emptySet(), "offerDetails")

    private val nullableUpgradeDetailsAdapter: JsonAdapter<UpgradeDetails?> =
            moshi.adapter(UpgradeDetails::class.java, emptySet(), "upgradeDetails")

    @Volatile
    private var constructorRef: Constructor<RC3Package>? = null

    override fun fromJson(
            reader: JsonReader
    ): RC3Package {
        // Each property starts as null so that, after the loop, an absent key can be told apart
        // from a present one.
        var displayOrder: Int? = null
        var vendorProductId: String? = null
        var description: String? = null
        var isDefault: Boolean? = null
        var cta: Cta? = null
        var rateCardLegal: RateCardLegal? = null
        var price: Float? = null
        var pricePerUnit: Float? = null
        var perUnitDescription: String? = null
        var unitPriceGroup: String? = null
        var count: Int? = null
        var highlightDescription: String? = null
        var type: RateCardPackageType? = null
        var bestValueMessage: String? = null
        var offerDetails: OfferDetails? = null
        var upgradeDetails: UpgradeDetails? = null

        // Starts with every bit set. Bit 12 matches the position of type among the constructor
        // parameters and is cleared only after a non-null type is read.
        var mask0 = -1
        reader.beginObject()
                while (reader.hasNext()) {
                    // selectName gives the index of the name in options, or -1 for an unknown
                    // name; a repeated key is read again and its last value wins.
                    when (reader.selectName(options)) {
                        0 -> {
                            // unexpectedNull covers a key that is present with a JSON null,
                            // whereas missingProperty below covers a key that never appeared.
                            displayOrder = intAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("displayOrder",
                                            "displayOrder", reader)
                        }
                        1 -> {
                            vendorProductId = stringAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("vendorProductId",
                                            "vendorProductId", reader)
                        }
                        // description is optional: a null value or an absent key both leave it
                        // null.
                        2 -> {
                            description = nullableStringAdapter.fromJson(reader)
                        }
                        3 -> {
                            isDefault = booleanAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("isDefault",
                                            "isDefault", reader)
                        }
                        4 -> {
                            cta = ctaAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("cta",
                                            "cta", reader)
                        }
                        5 -> {
                            // The error names both the property and its JSON name, legal.
                            rateCardLegal = rateCardLegalAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("rateCardLegal", "legal", reader)
                        }
                        6 -> {
                            price = floatAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("price",
                                            "price", reader)
                        }
                        7 -> {
                            pricePerUnit = nullableFloatAdapter.fromJson(reader)
                        }
                        8 -> {
                            perUnitDescription = nullableStringAdapter.fromJson(reader)
                        }
                        9 -> {
                            unitPriceGroup = nullableStringAdapter.fromJson(reader)
                        }
                        10 -> {
                            count = intAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("count",
                                            "count", reader)
                        }
                        11 -> {
                            highlightDescription = nullableStringAdapter.fromJson(reader)
                        }
                        12 -> {
                            type = rateCardPackageTypeAdapter.fromJson(reader)
                                    ?: throw unexpectedNull("type",
                                            "type", reader)
                            // 0xffffefff is -1 with bit 12 cleared, so after a type key mask0 is
                            // -4097.
                            mask0 = mask0 and 0xffffefff.toInt()
                        }
                        13 -> {
                            bestValueMessage = nullableStringAdapter.fromJson(reader)
                        }
                        14 -> {
                            offerDetails = nullableOfferDetailsAdapter.fromJson(reader)
                        }
                        15 -> {
                            upgradeDetails = nullableUpgradeDetailsAdapter.fromJson(reader)
                        }
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
        // endObject consumes the closing brace before validation, so a missing-property error is
        // raised only after the whole object has been read.
        reader.endObject()

        // No other bit is ever cleared, so this test checks only whether a type key was read.
        // Example: input with "type" gives -1 and 0xffffefff = -4097, which takes the direct
        // constructor.
        if (mask0 == -4097) {
            // Non-null properties still throw missingProperty if their key never appeared. The
            // cast of type cannot fail here, because mask0 reaches -4097 only after a non-null
            // type was assigned.
            return RC3Package(
                    displayOrder = displayOrder
                            ?: throw missingProperty("displayOrder",
                                    "displayOrder", reader),
                    vendorProductId = vendorProductId
                            ?: throw missingProperty("vendorProductId", "vendorProductId", reader),
                    description = description,
                    isDefault = isDefault
                            ?: throw missingProperty("isDefault",
                                    "isDefault", reader),
                    cta = cta ?: throw missingProperty("cta", "cta", reader),
                    rateCardLegal = rateCardLegal
                            ?: throw missingProperty("rateCardLegal", "legal", reader),
                    price = price ?: throw missingProperty("price",
                            "price", reader),
                    pricePerUnit = pricePerUnit,
                    perUnitDescription = perUnitDescription,
                    unitPriceGroup = unitPriceGroup,
                    count = count
                            ?: throw missingProperty("count", "count", reader),
                    highlightDescription = highlightDescription,
                    type = type as RateCardPackageType,
                    bestValueMessage = bestValueMessage,
                    offerDetails = offerDetails,
                    upgradeDetails = upgradeDetails
            )
        } else {
            // Without a type key, the synthetic constructor is looked up by its full parameter
            // list: the sixteen properties, then the int mask and the DEFAULT_CONSTRUCTOR_MARKER
            // type. These types must match RC3Package's constructor, or getDeclaredConstructor
            // throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: RC3Package::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            Cta::class.java,
                            RateCardLegal::class.java,
                            Float::class.javaPrimitiveType, Float::class.javaObjectType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            String::class.java, RateCardPackageType::class.java,
                            String::class.java, OfferDetails::class.java, UpgradeDetails::class.java,
                            Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // type is passed as null here. Because bit 12 is still set in mask0, the Kotlin
            // defaults constructor puts type's declared default in its place, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    displayOrder
                            ?: throw missingProperty("displayOrder", "displayOrder", reader),
                    vendorProductId
                            ?: throw missingProperty("vendorProductId", "vendorProductId", reader),
                    description, isDefault
                    ?: throw missingProperty("isDefault", "isDefault", reader),
                    cta ?: throw missingProperty("cta", "cta", reader),
                    rateCardLegal
                            ?: throw missingProperty("rateCardLegal", "legal", reader),
                    price ?: throw missingProperty("price", "price", reader),
                    pricePerUnit,
                    perUnitDescription, unitPriceGroup, count
                            ?: throw missingProperty("count", "count", reader),
                    highlightDescription, type,
                    bestValueMessage, offerDetails, upgradeDetails, mask0,
                    null
            )
        }
    }

    override fun toJson(
            writer: JsonWriter,
            value: RC3Package?
    ) {
        // A null value is rejected outright; wrapping this adapter with nullSafe() writes a JSON
        // null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order under the same names. Because type is always
        // written, output read back by fromJson takes the direct constructor path.
        writer.beginObject()
                writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)

        writer.name("vendorProductId")
        stringAdapter.toJson(writer, value.vendorProductId)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)

        writer.name("cta")
        ctaAdapter.toJson(writer, value.cta)

        writer.name("legal")
        rateCardLegalAdapter.toJson(writer, value.rateCardLegal)

        writer.name("price")
        floatAdapter.toJson(writer, value.price)

        writer.name("pricePerUnit")
        // Nullable properties go through the null-safe adapters, which write a JSON null; whether
        // the name is kept then depends on the writer's serializeNulls setting.
        nullableFloatAdapter.toJson(writer, value.pricePerUnit)

        writer.name("perUnitDescription")
        nullableStringAdapter.toJson(writer, value.perUnitDescription)

        writer.name("unitPriceGroup")
        nullableStringAdapter.toJson(writer, value.unitPriceGroup)

        writer.name("count")
        intAdapter.toJson(writer, value.count)

        writer.name("highlightDescription")
        nullableStringAdapter.toJson(writer, value.highlightDescription)

        writer.name("type")
        rateCardPackageTypeAdapter.toJson(writer, value.type)

        writer.name("bestValueMessage")
        nullableStringAdapter.toJson(writer, value.bestValueMessage)

        writer.name("offerDetails")
        nullableOfferDetailsAdapter.toJson(writer, value.offerDetails)

        writer.name("upgradeDetails")
        nullableUpgradeDetailsAdapter.toJson(writer, value.upgradeDetails)

        writer.endObject()
    }

    /**
     * Identifies this adapter when it is printed, for example in logs.
     */
    override fun toString(): String {
        return (StringBuilder(32).append("GeneratedJsonAdapter(").append("RC3Package")
                .append(')').toString())
    }
}
