/*
 * Adds FennoLiaFragment with three users to a PremiumHostActivity under the tag and back-stack
 * name "InterstitialHelperFragment", then reads its private binding by reflection. The test checks
 * the count text and the stored timestamp, and that "no thanks" removes the fragment. Because the
 * transaction goes on the back stack, dismissal shows up both as the tag no longer resolving and
 * as the back stack emptying.
 */
package com.aa.swipe.swly.fennolia

import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.model.User
import com.aa.swipe.swly.fennolia.view.FennoLiaFragment
import com.aa.swipe.waitFor
import com.elvodex.databinding.FennoLiaBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Popular likes interstitial, as InterstitialHelper shows it: the fragment shows how many
 * likes came in, marks today as viewed, and "no thanks" takes it off the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class FennoLiaFragmentTest {
    /**
     * Read once, when the test class is instantiated, from the application Robolectric created for
     * this test.
     */
    private val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()

    @Test
    fun popularLikesShowTheirCountAndNoThanksDismisses() {
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val likes = listOf("u1", "u2", "u3").map { User(id = it, name = it) }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FennoLiaFragment.newInstance(likes), "InterstitialHelperFragment")
            .addToBackStack("InterstitialHelperFragment")
            .commit()
        waitFor("the interstitial") { activity.supportFragmentManager.findFragmentByTag("InterstitialHelperFragment")?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("InterstitialHelperFragment")!!
        val binding = FennoLiaFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as FennoLiaBinding

        // Three users, u1 to u3, give the text "3".
        waitFor("the likes' count") { binding.fennoLiaText.text.toString() == "3" }
        // A fennoLiaTimestamp above 0 shows the fragment recorded when it was viewed.
        assertTrue(app.userPreferenceStore.fennoLiaTimestamp > 0)

        binding.fennoLiaNoThanks.performClick()
        waitFor("the interstitial to close") { activity.supportFragmentManager.findFragmentByTag("InterstitialHelperFragment") == null }
        // Zero entries shows the fragment left by popping its back-stack entry, not by a bare
        // remove.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
