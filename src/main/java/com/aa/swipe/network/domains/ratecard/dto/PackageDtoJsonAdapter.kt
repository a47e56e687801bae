/*
 * Converts PackageDto objects to and from JSON objects with Moshi. Reading walks the object's keys
 * and matches each one against a fixed key table. It decodes each value with a delegate adapter
 * that is fetched from Moshi once, at construction, and it records which keys appeared in a bit
 * mask. When all sixteen keys appear it calls the primary constructor directly; otherwise it calls
 * Kotlin's default-argument constructor, found by reflection on first need and then cached, so
 * that absent properties take their declared defaults. Writing emits every property under the same
 * sixteen keys, always in the same order.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * Needs the Moshi instance only to look up the delegate adapters, and all of them are resolved in
 * the field initializers; between calls the only changing state is the cached constructor.
 */
class PackageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDto>() {

    /**
     * The position of a key in this table is both the index selectName returns and the bit
     * fromJson clears, so adding or reordering keys means renumbering the when branches and their
     * masks together. Two keys differ from their property names: "legal" fills rateCardLegal and
     * "features" fills premiumFeatures.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayOrder",
        "vendorProductId",
        "description",
        "isDefault",
        "cta",
        "legal",
        "price",
        "pricePerUnit",
        "perUnitDescription",
        "unitPriceGroup",
        "count",
        "highlightDescription",
        "bestValueMessage",
        "offerDetails",
        "upgradeDetails",
        "features",
    )

    /**
     * Shared by displayOrder and count; requesting the boxed Integer class makes the delegate
     * nullable, so a JSON null yields null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "displayOrder",
    )

    /**
     * One delegate serves all six String properties, from vendorProductId through
     * bestValueMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "vendorProductId",
    )

    /**
     * Boxed Boolean, so isDefault can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isDefault",
    )

    private val nullableCtaDtoAdapter: JsonAdapter<CtaDto?> = moshi.adapter(
        CtaDto::class.java,
        emptySet(),
        "cta",
    )

    private val nullableLegalDtoAdapter: JsonAdapter<LegalDto?> = moshi.adapter(
        LegalDto::class.java,
        emptySet(),
        "rateCardLegal",
    )

    /**
     * Shared by price and pricePerUnit.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "price",
    )

    private val nullableRateCardPackageOfferDetailsDtoAdapter: JsonAdapter<RateCardPackageOfferDetailsDto?> =
        moshi.adapter(
            RateCardPackageOfferDetailsDto::class.java,
            emptySet(),
            "offerDetails",
        )

    private val nullableUpgradeDetailsDtoAdapter: JsonAdapter<UpgradeDetailsDto?> = moshi.adapter(
        UpgradeDetailsDto::class.java,
        emptySet(),
        "upgradeDetails",
    )

    /**
     * Types.newParameterizedType builds List<PremiumFeatureDto>, so Moshi supplies a list adapter
     * whose elements go through the adapter registered for PremiumFeatureDto.
     */
    private val nullableListOfPremiumFeatureDtoAdapter: JsonAdapter<List<PremiumFeatureDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PremiumFeatureDto::class.java),
            emptySet(),
            "premiumFeatures",
        )

    @Volatile
    private var constructorRef: Constructor<PackageDto>? = null

    /**
     * Requires the reader to be positioned at the start of a JSON object and consumes that whole
     * object. Delegate or reader failures on malformed values propagate to the caller.
     */
    override fun fromJson(reader: JsonReader): PackageDto {
        var displayOrder: Int? = null
        var vendorProductId: String? = null
        var description: String? = null
        var isDefault: Boolean? = null
        var cta: CtaDto? = null
        var legal: LegalDto? = null
        var price: Float? = null
        var pricePerUnit: Float? = null
        var perUnitDescription: String? = null
        var unitPriceGroup: String? = null
        var count: Int? = null
        var highlightDescription: String? = null
        var bestValueMessage: String? = null
        var offerDetails: RateCardPackageOfferDetailsDto? = null
        var upgradeDetails: UpgradeDetailsDto? = null
        var premiumFeatures: List<PremiumFeatureDto>? = null
        // Starts with all bits set, and each key read clears its own bit (key index i clears bit
        // i). For example, an object holding only "price" (bit 6) and "count" (bit 10) ends with
        // 0xfffffbbf, marking the other fourteen properties for their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys absent from the table are skipped together with their whole value,
                    // nested objects included, so the loop can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null still clears the bit, so null replaces the property's
                // default rather than falling back to it; a repeated key simply overwrites the
                // earlier value.
                0 -> {
                    displayOrder = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    vendorProductId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    isDefault = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    cta = this.nullableCtaDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    legal = this.nullableLegalDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    price = this.nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    pricePerUnit = this.nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    perUnitDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    unitPriceGroup = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    count = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    highlightDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    bestValueMessage = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    offerDetails = this.nullableRateCardPackageOfferDetailsDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    upgradeDetails = this.nullableUpgradeDetailsDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    premiumFeatures = this.nullableListOfPremiumFeatureDtoAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for the caller.
        reader.endObject()
        // This value is the starting mask with exactly the sixteen low bits cleared, so this
        // branch is taken only when every key appeared at least once.
        if (mask == 0xffff0000.toInt()) {
            // Every field was present, so no default values are needed
            return PackageDto(
                displayOrder = displayOrder,
                vendorProductId = vendorProductId,
                description = description,
                isDefault = isDefault,
                cta = cta,
                rateCardLegal = legal,
                price = price,
                pricePerUnit = pricePerUnit,
                perUnitDescription = perUnitDescription,
                unitPriceGroup = unitPriceGroup,
                count = count,
                highlightDescription = highlightDescription,
                bestValueMessage = bestValueMessage,
                offerDetails = offerDetails,
                upgradeDetails = upgradeDetails,
                premiumFeatures = premiumFeatures,
            )
        }
        // The parameter types mirror the properties in declaration order, using boxed types for
        // primitives and a raw List because the generic element type is erased. They are followed
        // by the int mask and the DefaultConstructorMarker slot that Kotlin adds to a constructor
        // with default arguments.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PackageDto> = this.constructorRef ?: PackageDto::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            CtaDto::class.java,
            LegalDto::class.java,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            RateCardPackageOfferDetailsDto::class.java,
            UpgradeDetailsDto::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { this.constructorRef = it }
        // Arguments must follow the same order as the parameter types above. Each set bit in mask
        // tells the constructor to ignore the matching argument and use the default; the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            displayOrder,
            vendorProductId,
            description,
            isDefault,
            cta,
            legal,
            price,
            pricePerUnit,
            perUnitDescription,
            unitPriceGroup,
            count,
            highlightDescription,
            bestValueMessage,
            offerDetails,
            upgradeDetails,
            premiumFeatures,
            mask,
            null,
        )
    }

    /**
     * Writes the object in key-table order and expects a non-null value.
     */
    override fun toJson(writer: JsonWriter, value: PackageDto?) {
        // A null top-level value is rejected rather than written; callers wanting JSON null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, even null ones; whether a null name and value actually appear
        // in the output depends on the writer's serializeNulls setting.
        writer.name("displayOrder")
        this.nullableIntAdapter.toJson(writer, value.displayOrder)
        writer.name("vendorProductId")
        this.nullableStringAdapter.toJson(writer, value.vendorProductId)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("isDefault")
        this.nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.name("cta")
        this.nullableCtaDtoAdapter.toJson(writer, value.cta)
        // Uses the same "legal" and "features" keys that fromJson reads, so the output decodes
        // back into the same properties.
        writer.name("legal")
        this.nullableLegalDtoAdapter.toJson(writer, value.rateCardLegal)
        writer.name("price")
        this.nullableFloatAdapter.toJson(writer, value.price)
        writer.name("pricePerUnit")
        this.nullableFloatAdapter.toJson(writer, value.pricePerUnit)
        writer.name("perUnitDescription")
        this.nullableStringAdapter.toJson(writer, value.perUnitDescription)
        writer.name("unitPriceGroup")
        this.nullableStringAdapter.toJson(writer, value.unitPriceGroup)
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value.count)
        writer.name("highlightDescription")
        this.nullableStringAdapter.toJson(writer, value.highlightDescription)
        writer.name("bestValueMessage")
        this.nullableStringAdapter.toJson(writer, value.bestValueMessage)
        writer.name("offerDetails")
        this.nullableRateCardPackageOfferDetailsDtoAdapter.toJson(writer, value.offerDetails)
        writer.name("upgradeDetails")
        this.nullableUpgradeDetailsDtoAdapter.toJson(writer, value.upgradeDetails)
        writer.name("features")
        this.nullableListOfPremiumFeatureDtoAdapter.toJson(writer, value.premiumFeatures)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PackageDto)"
    }
}
