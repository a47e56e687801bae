/*
 * Tests that drive the who-liked-you offer and carousel against an in-process fake backend. Each
 * test starts a fresh backend in setUp, points the network config at its URL and signs a newly
 * created account in through the app's singletons. Two tests call the view models directly: they
 * dispatch actions, read the emitted commands through nextCommand and check state and the
 * backend's recorded decisions. The other two build the real activities with Robolectric. They
 * read each activity's private lazy binding by reflection, then click through the views and
 * inspect the dialogs or intents that result.
 */
package com.aa.swipe.swlyalc

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.premium.ratecard.RateCardType
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.aa.swipe.swlyalc.carousel.view.SwlyCarouselActivity
import com.aa.swipe.swlyalc.fullscreen.view.SwlyAlcRateCardActivity
import com.elvodex.databinding.BaseSwlyAlcInterstitialBinding
import com.elvodex.databinding.CarouselBinding
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertNotEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselAction
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselCommand
import com.aa.swipe.swlyalc.carousel.model.SwlyCarouselState
import com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialCommand
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel
import com.aa.swipe.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Who liked you's offer and carousel: revealing the likes goes to Play Billing, which ends unpaid, so the error shows
 * and the likes stay gated; in the carousel a like is registered at the backend and the last page is
 * the rate card's. The full-screen offer (SwlyAlcRateCardActivity) reveals the same way, unpaid; the carousel screen
 * (SwlyCarouselActivity) pages the likers, then the rate card's page, whose button opens the elite rate card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SwlyAlcOfferTest {
    /**
     * A fresh fake backend for each test; setUp starts it and tearDown stops it.
     */
    private lateinit var backend: Backend
    /**
     * The app's singleton graph, taken from the application's generated component; the tests hand
     * its repositories and managers to the view models.
     */
    private lateinit var app: AppSingletons
    /**
     * The signed-in account's id; the carousel test uses it as the swiper when it reads decisions
     * back from the backend.
     */
    private lateinit var userId: String
    /**
     * Offer shared by the interstitial and full-screen tests; the full-screen test waits for this
     * title to appear on screen.
     */
    private val offer = SwlyAlcModel(title = "See who likes you", subTitle = "3 likes", cta = "Reveal", vendorProductId = "swly.alc.3")

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // The base URL property is set before any singleton makes a request, so all calls reach
        // this test's backend.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        userId = backend.accounts.create("+15550006161").apply { registered = true }.userId
        // Waits until the provider has published a valid id, and only then replaces it with the
        // new account's id.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        // Installs a token the backend issued for this same account, so requests made as userId
        // are authenticated.
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clearing the property keeps a later test from reaching this stopped server.
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Polls the view model's command flow, waiting up to 50 ms per attempt, until waitFor sees a
     * command; the !! holds because waitFor returns only after the predicate saw a non-null value.
     */
    private fun nextCommand(viewModel: MviViewModel<*>): MviCommand {
        var command: MviCommand? = null
        waitFor("a command") { command = runBlocking { withTimeoutOrNull(50) { viewModel.commands.first() } }; command != null }
        return command!!
    }

    @Test
    fun revealEndsUnpaidAndTheLikesStayGated() {
        // A set-up host activity is needed because the purchase action carries an activity.
        val activity = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val viewModel = SwlyALCInterstitialViewModel(app.eventTrackingManager, app.purchaseUseCase, app.swlyAlcRepository)
        // The model is loaded before any action, so the purchase has an offer to act on.
        viewModel.loadModel(offer, isShowFan = true)

        viewModel.dispatch(SwlyALCInterstitialAction.PurchaseClicked(activity))

        // The unpaid billing flow must end in an error command that reports no successful
        // purchase.
        assertEquals(SwlyALCInterstitialCommand.ShowError(purchasedSuccessfully = false), nextCommand(viewModel))
        assertFalse(viewModel.state.value.isLoading)
        // The feature stays off, which is the gated state of the likes.
        assertFalse(app.memberManager.isFeatureEnabled(MemberFeature.InterestReceived))
    }

    @Test
    fun carouselLikeIsRegisteredAndTheLastPageIsTheRateCards() {
        // The backend's swipe area, used to read back the decision this user recorded on another.
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().first()
        val ann = backend.accounts.create("+15550006162").apply { registered = true }.userId
        val viewModel = SwlyCarouselViewModel(RuntimeEnvironment.getApplication().resources, app.interactionsRepository, app.eventTrackingManager)
        // With one liker, page 0 is her page and page 1 is the rate card's page.
        viewModel.initialize(listOf(User(ann)), search.SearchMode.Dating)
        assertTrue((viewModel.state.value as SwlyCarouselState.UsersLoaded).showGamePad)

        viewModel.dispatch(SwlyCarouselAction.YesClicked)
        // A yes on a liker moves to the next page with the match animation resource.
        assertEquals(SwlyCarouselCommand.GoToNextUser(R.raw.swly_match), nextCommand(viewModel))
        // The like reaches the backend asynchronously, so the test waits for it instead of
        // asserting at once.
        waitFor("the like at the backend") { swipes.decisionOf(userId, ann) == "like" }

        // Page 1 lies past the only liker, so selecting it shows the extra call to action and
        // hides the game pad.
        viewModel.dispatch(SwlyCarouselAction.PageSelected(1))
        waitFor("the rate card's page") { viewModel.state.value.showAdditionalCta }
        assertFalse(viewModel.state.value.showGamePad)
        viewModel.dispatch(SwlyCarouselAction.GoToRateCardClicked)
        assertEquals(SwlyCarouselCommand.GoToRateCard, nextCommand(viewModel))
    }

    @Test
    fun fullScreenOfferShowsTheOfferAndItsRevealEndsUnpaid() {
        val host = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        // The host is built first because newIntent needs a context to build the offer's intent.
        val screen = Robolectric.buildActivity(SwlyAlcRateCardActivity::class.java, SwlyAlcRateCardActivity.newIntent(host, offer)).setup().get()
        // The binding is a Kotlin lazy property, so its backing field is named binding$delegate;
        // reading value forces the lazy and returns the inflated binding.
        val binding = (SwlyAlcRateCardActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>)
            .value as BaseSwlyAlcInterstitialBinding
        // The title is filled in after setup, so the test waits for it rather than reading it at
        // once.
        waitFor("the offer") { binding.tvTitle.text.toString() == "See who likes you" }

        binding.ctaYes.performClick()
        // The failed purchase shows an AlertDialog; ShadowDialog returns the most recent dialog
        // the app showed.
        waitFor("the purchase error") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button closes the offer screen.
        waitFor("the offer to close") { screen.isFinishing }
        // The screen closes without an OK result, since nothing was bought.
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertFalse(app.memberManager.isFeatureEnabled(MemberFeature.InterestReceived))
    }

    @Test
    fun carouselPagesTheLikersThenTheRateCardWhoseButtonOpensTheEliteRateCard() {
        val ann = backend.accounts.create("+15550006163").apply { registered = true }.userId
        val host = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        SwlyCarouselActivity.start(host, listOf(User(ann)), search.SearchMode.Dating)
        // Robolectric records the intent that start() sent from the host, and the carousel is
        // built from that recorded intent.
        val carousel = Robolectric.buildActivity(SwlyCarouselActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pager = (SwlyCarouselActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(carousel) as Lazy<*>)
            .value as CarouselBinding
        // The carousel view's first child is cast to the RecyclerView that holds its pages.
        val pages = pager.carousel.getChildAt(0) as RecyclerView
        // Waits until position 1 is bound, which also means the liker's page at position 0 is laid
        // out.
        waitFor("the liker's page and the rate card's") { pages.findViewHolderForAdapterPosition(1) != null }
        // Only a liker's page has the userTitle view, so finding it at position 0 places the liker
        // first.
        assertTrue(pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.userTitle) != null)

        // The rate card's page must hold exactly one MaterialButton; single() fails the test if it
        // holds none or several.
        views(pages.findViewHolderForAdapterPosition(1)!!.itemView).filterIsInstance<MaterialButton>().single().performClick()
        // Drains the started intents until the queue is empty, looking for a RateCardActivity
        // intent with the second tier's type; intents that do not match are used up along the way.
        waitFor("the rate card") { generateSequence { shadowOf(carousel).nextStartedActivity }.any { opened ->
            opened.component?.className == RateCardActivity::class.java.name && opened.getStringExtra(RateCardActivity.rateCardTypeParameter) == RateCardType.TierTwoType.name
        } }
    }

    /**
     * Returns the root and all of its descendants in depth-first pre-order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
