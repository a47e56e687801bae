/*
 * Drives the notes purchase path under Robolectric against an in-process backend whose
 * configuration turns the notes features on before the app starts. The first test signs in, opens
 * the profile tab and taps the notes row. It waits for the notes rate card and taps the first
 * package, then expects the purchase error dialog while the backend's note count for the member
 * stays at zero. The second test shows the rate card sheet in a bare host activity with hand-built
 * cards and reads back the redirect each sheet was given.
 */
package com.aa.swipe.spotlight

import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ConfigEndpoints
import backend.PremiumEndpoints
import com.aa.swipe.R
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.await
import com.aa.swipe.communities.texts
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.openTab
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.spotlight.notesratecard.view.GemRateCardFragment
import com.aa.swipe.startMainSignedIn
import com.elvodex.databinding.AccountSettingsBinding
import com.elvodex.databinding.NotesRedirectCtaBinding
import features.FeatureFlags
import org.junit.After
import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardHeader
import app.premium.ratecard.RateCardIdentifier
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.premium.ratecard.SubscribeAreaCta
import com.aa.swipe.PremiumHostActivity
import ratecard.model.RedirectCta
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Buy notes from the app's start: with notes on, the profile tab's notes row opens the notes rate card
 * (GemRateCardFragment) listing the backend's note packages; buying one ends unpaid (no store), so the purchase
 * error shows and the backend's note balance stays empty. The sheet's redirect to a plan follows the card's subscribe area.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class NotesRateCardFromProfileTest {
    /**
     * Made fresh by mainTestSetUp for each test and handed back to mainTestTearDown. Tests reach
     * its endpoint areas to arrange data and to check results.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        // The keys go in before any test starts the app, so the configuration the app fetches at
        // launch already carries them. single() fails the setup unless there is exactly one
        // ConfigEndpoints area.
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features.putAll(mapOf("monetization:Notes:Enabled" to true, "notes:Enabled" to true))
    }

    @After
    fun tearDown() {
        mainTestTearDown(backend)
        FeatureFlags.NotesEnabled.value = false // a flag lives in the process: later tests start without it
    }

    @Test
    fun notesRowOpensTheNotesRateCardAndBuyingEndsUnpaid() {
        // Assigned inside the account callback of startMainSignedIn, so it is readable only once
        // that call has run. It is used at the end to look up this member's note balance.
        lateinit var userId: String
        val main = startMainSignedIn(backend, "+15550007171", account = { userId = it.userId })
        val tab = main.openTab(NavOption.Profile, AccountFragment::class.java)
        // The fragment's binding is private, so it is read by reflection. The cast fails if the
        // field holds another binding type.
        val account = AccountFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(tab) as AccountSettingsBinding
        // isShown is true only when the row and all of its ancestors are visible, so this waits
        // until the notes row is really on screen.
        await("the notes row") { account.notesLayout.isShown }

        account.notesLayout.performClick()
        // Waiting for isResumed rather than mere presence means the fragment's views and binding
        // exist before its binding is read below.
        await("the notes rate card") { (main.supportFragmentManager.findFragmentByTag("GemRateCardFragment") as? GemRateCardFragment)?.isResumed == true }
        val card = main.supportFragmentManager.findFragmentByTag("GemRateCardFragment") as GemRateCardFragment
        val packages = (GemRateCardFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(card) as NotesRedirectCtaBinding).packages
        // A view holder at position 1 means at least two packages are laid out. Position 0 is then
        // laid out too, so the !! below holds.
        await("the backend's two note packages") { packages.findViewHolderForAdapterPosition(1) != null }
        val first = packages.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue("3 notes" in texts(first))

        first.performClick()
        // Polls until the latest dialog is showing and its decor view contains the purchase error
        // title. The wait holds as long as no store completes the purchase.
        await("the purchase error") { ShadowDialog.getLatestDialog()?.isShowing == true && main.getString(R.string.vip_purchase_error_title) in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        // The unpaid purchase must leave the backend's balance at 0 notes.
        assertEquals(0, backend.areas.filterIsInstance<PremiumEndpoints>().single().member(userId).notes)
    }

    /** The sheet offers the redirect to a plan only when the card names one and has the divider's text. */
    @Test
    fun redirectToAPlanNeedsTheDividerTextAndThePlan() {
        // A bare host activity without the signed-in main flow; the sheet gets its card straight
        // from the test.
        val host = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        // Builds a notes card whose subscribe area has the given divider and plan, shows the sheet
        // and reads the redirect. It then dismisses the sheet at once, so the next call finds a
        // new sheet under the same tag.
        fun redirectOf(divider: String, plan: RateCardType?): RedirectCta? {
            val card = RateCard(RateCardIdentifier("ref", 7003), RateCardType.NotesType, RateCardCategory.Consumable, RateCardHeader("Notes", ""),
                emptyList(), "USD", "", subscribeArea = SubscribeAreaCta(divider, "Get Platinum", "Notes included", "No thanks", plan))
            GemRateCardFragment.show(host.supportFragmentManager, card, SourceOrigin.ACCOUNT, SourceEvent.NOTES_ACCOUNT_BUTTON_TAPPED)
            // show only commits a transaction; running the pending ones makes the sheet findable
            // by its tag right away.
            host.supportFragmentManager.executePendingTransactions()
            val sheet = host.supportFragmentManager.findFragmentByTag("GemRateCardFragment")!!
            // The "rateCard" argument holds a ratecard.model.RateCard, not the card built above,
            // so this checks the redirect in the form the sheet received.
            val redirect = sheet.requireArguments().getParcelable<ratecard.model.RateCard>("rateCard")!!.redirectCta
            (sheet as GemRateCardFragment).dismissNow()
            return redirect
        }

        // With divider "or" and TierThreeType, the redirect carries the two CTA texts, the divider
        // and the plan's enum name. The "No thanks" text is not part of it.
        assertEquals(RedirectCta("Get Platinum", "Notes included", "or", RateCardType.TierThreeType.name), redirectOf("or", RateCardType.TierThreeType))
        // A blank divider gives no redirect, even with a plan.
        assertNull(redirectOf(" ", RateCardType.TierThreeType))
        // A missing plan gives no redirect, even with the divider text.
        assertNull(redirectOf("or", null))
    }
}
