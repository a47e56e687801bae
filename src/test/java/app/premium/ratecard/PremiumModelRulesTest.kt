/*
 * Checks the enum and wire-format rules the premium code depends on. Source enums resolve from
 * their value strings and fall back to UNKNOWN for null, empty or unmatched input. Rate card types
 * and categories convert from ints, strings and keys, and serialize as ints through the app's
 * Moshi instance. Purchase types map to billing product type strings, and each test builds
 * everything it needs inline.
 */
package app.premium.ratecard

import com.aa.swipe.network.di.MoshiModule
import com.aa.swipe.network.domains.ratecard.dto.RateCardRequestDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import purchases.PurchaseType
import ratecard.RateCardCategoryDto
import ratecard.RateCardTypeDto

/** Rules the rate card and billing flows rest on: source lookups, wire values, product types. */
class PremiumModelRulesTest {
    @Test
    fun sourcesResolveByValueOrNameAndFallBackToUnknown() {
        // Round-trips each enum through its own value, so this holds whatever the value strings
        // are; "main" checks one literal match.
        assertEquals(SourceOrigin.SEE_WHO_LIKED_YOU, SourceOrigin.fromValue(SourceOrigin.SEE_WHO_LIKED_YOU.value))
        assertEquals(SourceOrigin.MAIN, SourceOrigin.fromValue("main"))
        assertEquals(SourceOrigin.UNKNOWN, SourceOrigin.fromValue(null))
        assertEquals(SourceOrigin.UNKNOWN, SourceOrigin.fromValue("nowhere"))
        assertEquals(SourceEvent.LIKE_CTA, SourceEvent.fromValue(SourceEvent.LIKE_CTA.value))
        assertEquals(SourceEvent.UNKNOWN, SourceEvent.fromString(""))
    }

    @Test
    fun rateCardTypesTravelAsIntsAndAcceptStringsOrKeys() {
        assertEquals(RateCardTypeDto.Elite, RateCardTypeDto.fromInt(RateCardTypeDto.Elite.value))
        assertEquals(RateCardTypeDto.Boost, RateCardTypeDto.fromString(RateCardTypeDto.Boost.value.toString()))
        assertEquals(RateCardTypeDto.TierThree, RateCardTypeDto.fromKey("tierthree"))
        // A negative int matches no type and falls back to Unknown.
        assertEquals(RateCardTypeDto.Unknown, RateCardTypeDto.fromInt(-7))

        val moshi = MoshiModule.provideMoshi()
        val json = moshi.adapter(RateCardRequestDto::class.java).toJson(RateCardRequestDto(rateCardType = RateCardTypeDto.Notes))
        // The type is written as a bare number in the JSON object, not as a quoted name.
        assertTrue(json, json.contains("\"rateCardType\":${RateCardTypeDto.Notes.value}"))
        assertEquals(RateCardCategoryDto.Upgrade, moshi.adapter(RateCardCategoryDto::class.java).fromJson("${RateCardCategoryDto.Upgrade.value}"))
        // 99 is not a known category code, so the adapter yields Unknown rather than throwing.
        assertEquals(RateCardCategoryDto.Unknown, moshi.adapter(RateCardCategoryDto::class.java).fromJson("99"))
    }

    @Test
    fun consumablesAreInAppProductsAndPlansAreSubscriptions() {
        assertEquals("inapp", PurchaseType.CONSUMABLE.productType)
        assertEquals("subs", PurchaseType.SUBSCRIPTION.productType)
        // UPGRADE is billed like a subscription, so both plan kinds report "subs".
        assertEquals("subs", PurchaseType.UPGRADE.productType)
    }
}
