/*
 * Runs with the manifest's application, so the checks see what ConfigManager and
 * AppBehaviorProvider hold once that application has started. One test checks the default
 * configuration, nav resolver and behavior types, and that repeated calls return the same behavior
 * instance. The others check how rate card types map to tiers, lookup by name and by DTO, badge
 * colors, the exception for an unknown name, and the extras a rate card intent carries.
 */
package com.aa.swipe.core.configuration

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.premium.ratecard.RateCardTier
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.domains.profile.model.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ratecard.RateCardTypeDto

/** The application loads the brand configuration at start; rate card types resolve their tiers through it. */
@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    @Test
    fun applicationInitializesTheBrandConfiguration() {
        // The remaining assertions only mean something if the application really is
        // YuzuApplication.
        assertTrue(RuntimeEnvironment.getApplication() is YuzuApplication)
        assertTrue(ConfigManager.config.getAppConfiguration() is DefaultAppConfiguration)
        assertTrue(ConfigManager.getInstance().config.getNavResolver() is DefaultNavOptionRegistry)
        val behavior = AppBehaviorProvider.getAppBehavior()
        assertTrue(behavior is DefaultAppBehavior)
        // assertSame on two calls shows that the provider returns one instance and does not build
        // a new behavior on each call.
        assertSame(behavior, AppBehaviorProvider.getAppBehavior())
        assertEquals(1, behavior.getAppLegalVersion())
    }

    @Test
    fun rateCardTiersComeFromTheBrandBehavior() {
        // Each of the three tier types resolves to its own RateCardTier object.
        assertSame(RateCardTier.PremiumTier, RateCardType.TierOneType.tierType)
        assertSame(RateCardTier.EliteTier, RateCardType.TierTwoType.tierType)
        assertSame(RateCardTier.PlatinumTier, RateCardType.TierThreeType.tierType)
        assertEquals("Premium", RateCardType.TierOneType.name)
        assertSame(RateCardType.TierTwoType, RateCardType.fromDto(RateCardTypeDto.Elite))
        // The lookup ignores case, so the upper-case "TIERTHREE" still finds TierThreeType.
        assertSame(RateCardType.TierThreeType, RateCardType.fromNameIgnoreCase("TIERTHREE"))
        val context = RuntimeEnvironment.getApplication()
        assertTrue(RateCardTier.PremiumTier.getBadgeColors(context).isNotEmpty())
        // NoneTier has no badge colors, unlike PremiumTier, which has at least one.
        assertEquals(0, RateCardTier.NoneTier.getBadgeColors(context).size)
    }

    @Test(expected = IllegalStateException::class)
    fun unknownRateCardNameIsRejected() {
        // A name that matches no type makes fromName throw IllegalStateException, which the
        // annotation expects.
        RateCardType.fromName("Gold")
    }

    @Test
    fun rateCardIntentCarriesTypeSourceAndGender() {
        val context = RuntimeEnvironment.getApplication()
        // values().first() takes whichever origin is declared first; the test only needs some
        // origin.
        val intent = RateCardType.BoostType.intent(
            context, SourceOrigin.values().first(), SourceEvent.PREMIUM_CTA, thumbnailUri = "t.jpg", gender = Gender.FEMALE,
        )
        assertEquals(com.aa.swipe.ratecard.ui.RateCardActivity::class.java.name, intent.component?.className)
        assertEquals("Boost", intent.getStringExtra("extraType"))
        assertEquals(SourceEvent.PREMIUM_CTA.value, intent.getStringExtra("extraSourceEvent"))
        assertEquals("t.jpg", intent.getStringExtra("userThumbnailParameter"))
        // FEMALE travels as the int 1. The default of -1 tells a missing extra apart from a real
        // value.
        assertEquals(1, intent.getIntExtra("userGenderParameter", -1))
        // Built without a thumbnail or gender, so the string read below is null and the int read
        // falls back to -1.
        val noUser = RateCardType.SuperLikeType.intent(context, SourceOrigin.values().first(), SourceEvent.UNKNOWN)
        assertNull(noUser.getStringExtra("userThumbnailParameter"))
        assertEquals(-1, noUser.getIntExtra("userGenderParameter", -1))
    }
}
