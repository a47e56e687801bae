/*
 * Drives three spotlight and notes flows with the application's real singletons. A backend is
 * started for each test, and setUp signs a new account in through userIdProvider and tokenManager.
 * Each view model is attached to an inflated layout through its data binding, a view is clicked or
 * a handler invoked, and nextCommand waits for the command the view model emits. Global state is
 * restored per test: tearDown resets FeatureFlags.TierThree and the base URL property. The
 * notes-intro test clears the A/B test store itself before building its second view model.
 */
package com.aa.swipe.spotlight

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.abtest.ABTestStore
import app.network.config.NetworkConfig
import app.premium.ratecard.FeatureKind
import app.premium.ratecard.PremiumFeature
import app.premium.ratecard.RateCardCategory
import app.premium.ratecard.RateCardHeader
import app.premium.ratecard.RateCardIdentifier
import app.premium.ratecard.RateCardPackage
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import auth.AuthToken
import backend.Backend
import bindings.AppBindingComponent
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import com.aa.swipe.spotlight.interstitial.model.SpotlightInterstitialCommand
import com.aa.swipe.spotlight.interstitial.viewmodel.SpotlightInterstitialViewModel
import com.aa.swipe.spotlight.intro.viewmodel.NotesIntroInterstitialViewModel
import com.aa.swipe.spotlight.notesintro.model.NotesIntroInterstitialCommand
import com.aa.swipe.spotlight.notesratecard.model.NoteRateCardState
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardCommand
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel
import com.aa.swipe.spotlight.repository.SpotlightConfigRepository
import com.elvodex.databinding.NotesIntroInterstitialBinding
import com.elvodex.databinding.NotesRateCardBindingImpl
import com.elvodex.databinding.SpotlightInterstitialBinding
import features.FeatureFlags
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ratecard.model.RateCard
import ratecard.model.RedirectCta

/**
 * Notes/spotlight interstitials: the notes intro picks its animation from the notes-unblur A/B test and
 * finishes on a tap; the spotlight interstitial proceeds on its CTA; the notes rate card shows its packages and
 * redirect CTA, and a purchase the billing stand-in does not complete ends in an error, never a paid exit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class NotesInterstitialsTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var userId: String
    /**
     * A themed context, so the inflated layouts can resolve their theme attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        userId = backend.accounts.create("+15550007777").apply { registered = true }.userId
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        // Reset because the rate card test sets this global flag; otherwise later tests would
        // still see it on.
        FeatureFlags.TierThree.value = false
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Repeatedly idles the main looper and waits up to 50 ms for the first value of commands,
     * until a command arrives. withTimeout throws after 10 seconds, failing the test.
     */
    private fun nextCommand(viewModel: MviViewModel<*>): MviCommand = runBlocking {
        withTimeout(10_000) {
            var command: MviCommand? = null
            while (command == null) {
                shadowOf(Looper.getMainLooper()).idle()
                command = withTimeoutOrNull(50) { viewModel.commands.first() }
            }
            command
        }
    }

    @Test
    fun notesIntroPlaysTheUnblurAnimationAndFinishesOnTap() {
        // Puts the user in notesUnblur with that variant, which gives the notes_free animation
        // checked below.
        app.abTestStore.updateDalroMex(listOf(ABTestResponseItem("notesUnblur", "notesUnblur")))
        val viewModel = NotesIntroInterstitialViewModel(SpotlightConfigRepository(app.notesSpotlightState),
            EventTrackingManager(app.eventTrackingManager), app.userIdProvider)
        // Idled so the view model's start-up work has run before its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.raw.notes_free, viewModel.state.value.lottieRes)
        // Creating the view model also records that the intro has been seen.
        assertTrue(app.notesSpotlightState.hasSeenNotesIntro)

        val binding = NotesIntroInterstitialBinding(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.activity_notes_intro, null, false))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        binding.cta.performClick()
        assertEquals(NotesIntroInterstitialCommand.Finish, nextCommand(viewModel))

        // With the store's groups cleared, a second view model falls back to the notes_not_free
        // animation.
        ABTestStore.getDalroMex().clear()
        val control = NotesIntroInterstitialViewModel(SpotlightConfigRepository(app.notesSpotlightState),
            EventTrackingManager(app.eventTrackingManager), app.userIdProvider)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.raw.notes_not_free, control.state.value.lottieRes)
    }

    @Test
    fun spotlightInterstitialProceedsOnItsCta() {
        val viewModel = SpotlightInterstitialViewModel(SpotlightConfigRepository(app.notesSpotlightState),
            EventTrackingManager(app.eventTrackingManager))
        val binding = SpotlightInterstitialBinding(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.fragment_spotlight_interstitial, null, false))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        binding.cta.performClick()
        // Clicking the CTA emits Proceed.
        assertEquals(SpotlightInterstitialCommand.Proceed, nextCommand(viewModel))
    }

    @Test
    fun notesRateCardShowsItsPackagesAndAnUnpaidPurchaseEndsInAnError() {
        // Tier three is switched on both as a feature flag and as a configuration value before the
        // view model is built.
        FeatureFlags.TierThree.value = true
        app.appConfiguration.update(mapOf("monetization:Tier3Subscription:Enabled" to true))
        // A package with one feature, "Send a note", whose text appears as the subtitle asserted
        // below.
        val pack = RateCardPackage(listOf(PremiumFeature("Notes", "Send a note", FeatureKind.entries.first())), 1,
            "notes_3", "3 notes", true, "Buy", "", 2.99f, 1f, "each", "", 3, "", 0f, 0f, "", "$")
        // The redirect CTA carries TierThreeType by name, which the redirect click below turns
        // into LaunchRateCard(TierThreeType).
        val rateCard = RateCard(RateCardIdentifier("ref-1", 7), RateCardCategory.Consumable, RateCardHeader("Notes", ""),
            listOf(pack), "USD", RedirectCta("Get Tier Three", "Unlimited notes", "or", RateCardType.TierThreeType.name))
        val viewModel = NotesRateCardViewModel(app.notesSpotlightState, app.purchaseUseCase, app.rateCardRepository, app.appConfiguration)
        val binding = NotesRateCardBindingImpl(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.fragment_note_rate_card, null, false))
        binding.setViewModel(viewModel)
        viewModel.loadRateCard(rateCard, SourceOrigin.SWIPE_NOTES, SourceEvent.entries.first())
        // Idles the main looper until loadRateCard has moved the state to PackagesLoaded.
        runBlocking { withTimeout(10_000) { while (viewModel.state.value !is NoteRateCardState.PackagesLoaded) { shadowOf(Looper.getMainLooper()).idle() } } }
        // Run after loading, so the bound views show the loaded packages.
        binding.executePendingBindings()
        assertEquals("Notes", binding.tvTitle.text.toString())
        assertEquals("Send a note", binding.tvSubtitle.text.toString())
        // The third-tier view is visible because tier three was switched on at the start of the
        // test.
        assertEquals(View.VISIBLE, binding.thirdTierView.visibility)
        assertEquals("Get Tier Three", binding.thirdTierView.redirectButtonTitle.value)

        // redirectButtonOnClick holds a function; invoking it is how the redirect click is
        // performed.
        binding.thirdTierView.redirectButtonOnClick.value()
        assertEquals(NotesRateCardCommand.LaunchRateCard(RateCardType.TierThreeType), nextCommand(viewModel))

        // The purchase action needs an activity, so a fully set-up premium host is built for it.
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        viewModel.dispatch(NotesRateCardAction.GemPackageClicked(activity, pack))
        val command = nextCommand(viewModel)
        // The command's text is the failure message, so a wrong command is named in the report.
        assertTrue("$command", command is NotesRateCardCommand.ShowError)
    }
}
