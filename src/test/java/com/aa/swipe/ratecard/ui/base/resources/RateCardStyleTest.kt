/*
 * Checks which resource object RateCardStyle.forType returns for each rate card type, and that the
 * style accessors read their values from the Compose theme. The first test compares by identity:
 * NotesType and defaultResources() both yield DefaultRateCardStyle. The second test composes
 * inside AppTheme on a real ComponentActivity, copies the values out into local vars, then idles
 * the main looper so composition has run before asserting.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.premium.ratecard.RateCardTier
import app.premium.ratecard.RateCardType
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.SwipeFontSize
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import com.aa.swipe.ui.compose.theme.ThemeColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rate card styles per type and tier, read from the app's Compose theme. */
@RunWith(RobolectricTestRunner::class)
class RateCardStyleTest {

    @Test
    fun eachTypeGetsItsStyle() {
        assertSame(RateCardTier.PremiumTier.rateCardResources, RateCardStyle.forType(RateCardType.TierOneType))
        assertSame(PlatinumRateCardResources, RateCardStyle.forType(RateCardType.TierThreeType))
        assertSame(GoldRateCardResources, RateCardStyle.forType(RateCardType.TierTwoType))
        assertSame(BoostRateCardResources, RateCardStyle.forType(RateCardType.BoostType))
        assertSame(RateCardStyle.DefaultRateCardStyle, RateCardStyle.forType(RateCardType.NotesType))
        assertSame(RateCardStyle.DefaultRateCardStyle, defaultResources())
        assertEquals(ThemeColors.textOnBoost, BoostRateCardResources.textOnPrimaryColor)
    }

    @Test
    fun stylesReadTheThemeInComposition() {
        var boostText: TextStyle? = null
        var titleColor: Color? = null
        var body: TextUnit? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The accessors are called inside composition because they read the theme there; the
        // values are copied out to the vars.
        activity.setContent {
            AppTheme(fontSize = SwipeFontSize(medium = 15.sp)) {
                boostText = BoostRateCardResources.alternateTextStyle()
                titleColor = GoldRateCardResources.tertiaryColor()
                body = ThemeAccessors.textSizes.body
            }
        }
        // Runs the pending composition; without it the vars would still be null when the asserts
        // below read them.
        ShadowLooper.idleMainLooper()
        assertEquals(ThemeColors.textOnBoost, boostText!!.color)
        assertEquals(FontWeight.ExtraBold, boostText!!.fontWeight)
        // 15.sp comes from the medium size passed to AppTheme, and the boost style's font size and
        // the body text size both match it here.
        assertEquals(15.sp, boostText!!.fontSize)
        assertEquals(ThemeColors.textElite, titleColor)
        assertEquals(15.sp, body)
    }
}
