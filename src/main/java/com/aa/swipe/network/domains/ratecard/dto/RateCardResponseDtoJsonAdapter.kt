/*
 * Converts RateCardResponseDto to and from a JSON object with thirteen named keys, using one child
 * adapter per value type. fromJson reads the keys in any order into locals and records in a bit
 * mask which ones appeared. When every key appeared it calls the plain constructor. Otherwise it
 * calls Kotlin's default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes the same thirteen keys back in a fixed order. The key list, the
 * bit numbers, the locals and both constructor argument lists must keep the same order.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ratecard.RateCardCategoryDto
import ratecard.RateCardTypeDto
import java.lang.reflect.Constructor

/**
 * Child adapters are looked up in the Moshi instance once, when this adapter is built, and are
 * reused for every read and write.
 */
class RateCardResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RateCardResponseDto>() {
    /**
     * selectName returns a key's position in this list, so the order sets each key's when branch
     * and mask bit: position n clears bit n, so "packages" at 6 clears 64. Some keys differ from
     * property names, such as "banner" for bannerUrl and "currencyCode" for currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appRateCardKey", "rateCardRefId", "rateCardType", "rateCardTypeName",
        "header", "banner", "packages", "currencyCode", "currencySymbol",
        "category", "categoryName", "offerDetails", "redirectCta"
    )

    /**
     * The boxed Integer type is requested so that a JSON null reads as null rather than failing as
     * a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "key"
    )

    /**
     * This one String adapter serves all five string keys: rateCardRefId, rateCardTypeName,
     * currencyCode, currencySymbol and categoryName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "refId"
    )

    private val nullableRateCardTypeDtoAdapter: JsonAdapter<RateCardTypeDto?> = moshi.adapter<RateCardTypeDto?>(
        RateCardTypeDto::class.java, emptySet(), "type"
    )

    private val nullableHeaderDtoAdapter: JsonAdapter<HeaderDto?> = moshi.adapter<HeaderDto?>(
        HeaderDto::class.java, emptySet(), "header"
    )

    private val nullableBannerDtoAdapter: JsonAdapter<BannerDto?> = moshi.adapter<BannerDto?>(
        BannerDto::class.java, emptySet(), "bannerUrl"
    )

    /**
     * MutableList::class.java is java.util.List at runtime, so the packages array is read as a
     * List of PackageDto.
     */
    private val nullableListOfPackageDtoAdapter: JsonAdapter<List<PackageDto>?> =
        moshi.adapter<List<PackageDto>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                PackageDto::class.java
            ), emptySet(), "packages"
        )

    private val nullableRateCardCategoryDtoAdapter: JsonAdapter<RateCardCategoryDto?> =
        moshi.adapter<RateCardCategoryDto?>(
            RateCardCategoryDto::class.java, emptySet(), "category"
        )

    private val nullableRateCardOfferDetailsDtoAdapter: JsonAdapter<RateCardOfferDetailsDto?> =
        moshi.adapter<RateCardOfferDetailsDto?>(
            RateCardOfferDetailsDto::class.java, emptySet(), "offerDetails"
        )

    private val nullableRedirectCtaDtoAdapter: JsonAdapter<RedirectCtaDto?> = moshi.adapter<RedirectCtaDto?>(
        RedirectCtaDto::class.java, emptySet(), "redirectCta"
    )

    @Volatile
    private var constructorRef: Constructor<RateCardResponseDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RateCardResponseDto)"
    }

    override fun fromJson(reader: JsonReader): RateCardResponseDto {
        reader.beginObject()
        var key: Int? = null
        var refId: String? = null
        var type: RateCardTypeDto? = null
        var name: String? = null
        var header: HeaderDto? = null
        var bannerUrl: BannerDto? = null
        var packages: List<PackageDto>? = null
        var currency: String? = null
        var currencySymbol: String? = null
        var category: RateCardCategoryDto? = null
        var categoryName: String? = null
        var offerDetails: RateCardOfferDetailsDto? = null
        var redirectCta: RedirectCtaDto? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var mask = -1
        // A repeated key overwrites the earlier value and clears the same bit again, without an
        // error.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are dropped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with JSON null still clears its bit, so the property
                    // ends up null rather than taking its declared default.
                    key = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    refId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    type = this.nullableRateCardTypeDtoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    header = this.nullableHeaderDtoAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    bannerUrl = this.nullableBannerDtoAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    packages = this.nullableListOfPackageDtoAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    currency = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    currencySymbol = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    category = this.nullableRateCardCategoryDtoAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    categoryName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    offerDetails = this.nullableRateCardOfferDetailsDtoAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    redirectCta = this.nullableRedirectCtaDtoAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 12 of -1 leaves -8192, which means all thirteen keys appeared.
        // If only "packages" was missing, bit 6 stays set and mask is -8128, so the reflective
        // constructor below is used.
        if (mask == -8192) {
            return RateCardResponseDto(
                key,
                refId,
                type,
                name,
                header,
                bannerUrl,
                packages,
                currency,
                currencySymbol,
                category,
                categoryName,
                offerDetails,
                redirectCta
            )
        }
        // Some fields were missing: use the synthetic constructor that applies the defaults
        var localConstructor: Constructor<RateCardResponseDto>? = this.constructorRef
        if (localConstructor == null) {
            // Kotlin's default-argument constructor takes the thirteen properties, then an int
            // whose set bits select defaults, then a marker parameter. Integer::class.java is the
            // boxed type of the nullable key, while Integer.TYPE is the primitive int for the
            // mask.
            localConstructor = RateCardResponseDto::class.java.getDeclaredConstructor(
                Integer::class.java,
                String::class.java,
                RateCardTypeDto::class.java,
                String::class.java,
                HeaderDto::class.java,
                BannerDto::class.java,
                MutableList::class.java,
                String::class.java,
                String::class.java,
                RateCardCategoryDto::class.java,
                String::class.java,
                RateCardOfferDetailsDto::class.java,
                RedirectCtaDto::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Values passed for unread properties are ignored wherever their mask bit is set. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            key,
            refId,
            type,
            name,
            header,
            bannerUrl,
            packages,
            currency,
            currencySymbol,
            category,
            categoryName,
            offerDetails,
            redirectCta,
            mask,
            null
        )
    }

    /**
     * Writes every property in options order through the same child adapters. Whether a null
     * property appears as JSON null or is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RateCardResponseDto?) {
        // A null root value is refused; callers that need one wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appRateCardKey")
        this.nullableIntAdapter.toJson(writer, value.key)

        writer.name("rateCardRefId")
        this.nullableStringAdapter.toJson(writer, value.refId)

        writer.name("rateCardType")
        this.nullableRateCardTypeDtoAdapter.toJson(writer, value.type)

        writer.name("rateCardTypeName")
        this.nullableStringAdapter.toJson(writer, value.name)

        writer.name("header")
        this.nullableHeaderDtoAdapter.toJson(writer, value.header)

        writer.name("banner")
        // The bannerUrl property goes out under "banner", the same key that fromJson reads it
        // from.
        this.nullableBannerDtoAdapter.toJson(writer, value.bannerUrl)

        writer.name("packages")
        this.nullableListOfPackageDtoAdapter.toJson(writer, value.packages)

        writer.name("currencyCode")
        this.nullableStringAdapter.toJson(writer, value.currency)

        writer.name("currencySymbol")
        this.nullableStringAdapter.toJson(writer, value.currencySymbol)

        writer.name("category")
        this.nullableRateCardCategoryDtoAdapter.toJson(writer, value.category)

        writer.name("categoryName")
        this.nullableStringAdapter.toJson(writer, value.categoryName)

        writer.name("offerDetails")
        this.nullableRateCardOfferDetailsDtoAdapter.toJson(writer, value.offerDetails)

        writer.name("redirectCta")
        this.nullableRedirectCtaDtoAdapter.toJson(writer, value.redirectCta)

        writer.endObject()
    }
}
