package com.aa.swipe.swiper

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AnalyticsEndpoints
import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.await
import com.aa.swipe.communities.views
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.onboarding.intent.view.IntentHostFragment
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.startProcessLifecycle
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swiper.view.viewholder.FullScreenPhotoViewHolder
import com.elvodex.interstitial.InterstitialFragment
import com.elvodex.databinding.SwipeCardOverlayBinding
import com.elvodex.databinding.SwiperFragmentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * From the app's start (signed in -> MainActivity, whose first tab is the swiper): a profile card's dating-intent
 * badge opens the intent popup, whose answer is saved to the member's profile; a survey the backend offers comes as a
 * card of the stack (or, in a dialog layout, over the swiper), and taking it is posted as the survey's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SwiperPopupsFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
        // The app's start stores the configuration settings (the swiper's layout, its interstitial card indexes).
        startProcessLifecycle()
        giveDeviceALocation()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    private val config get() = backend.areas.filterIsInstance<ConfigEndpoints>().single()

    private fun tap(view: View) {
        // Taps are debounced (half a second on the wall clock and on the app's).
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Registered members with a photo, by first name; [attributes] fills each one's profile answers. */
    private fun members(vararg names: String, attributes: Map<Int, Int> = emptyMap()) = names.forEach { name ->
        backend.accounts.create(null).apply {
            registered = true
            data["firstName"] = name
            data["photos"] = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
            data["attributes"] = attributes
        }
    }

    /** The backend offers one survey in [template]'s layout, after the decision on the card before [cardIndex]. */
    private fun offerSurvey(template: String, cardIndex: Int) {
        config.settings["interstitialCardIndexes"] = cardIndex.toString()
        config.features["surveyContestCTA"] = true
        config.features["interstitials:Surveys"] = listOf(
            mapOf("id" to "survey-1", "header" to "Tell us more", "ctaText" to "Take the survey", "ctaURL" to "https://example.org/survey", "surveyTemplate" to template),
        )
    }

    /** The survey's answer (its call to action taken) at the backend, and the survey's page opened from [activity]. */
    private fun awaitAnswerAndItsPage(activity: android.app.Activity) {
        await("the answer posted") {
            backend.areas.filterIsInstance<AnalyticsEndpoints>().single().received
                .any { it.endpoint == "interstitialevents" && it.event["name"] == "survey-1" && it.event["actionType"] == "CLICKED" }
        }
        val started = mutableListOf<Intent>()
        await("the survey's page") { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(started); started.any { it.action == Intent.ACTION_VIEW } }
        assertEquals("example.org", started.single { it.action == Intent.ACTION_VIEW }.data?.host)
    }

    private fun swiper(phone: String, account: (backend.Accounts.Account) -> Unit = {}): Pair<SwiperFragment, SwiperFragmentBinding> {
        val main = startMainSignedIn(backend, phone, account = account)
        val fragment = main.currentTab() as SwiperFragment
        return fragment to SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as SwiperFragmentBinding
    }

    @Test
    fun theIntentBadgeOpensThePopup_theAnswerIsSavedToTheProfile() {
        // The card's photo shows the dating intent; Alice said what she looks for, the member has not yet.
        config.settings["swiperConfigList"] = listOf(
            mapOf("layoutId" to 1, "config" to listOf(mapOf("id" to 0, "name" to "FullScreenPhoto", "attributes" to listOf(156)))),
        )
        members("Alice", attributes = mapOf(156 to 1))
        var me: backend.Accounts.Account? = null
        val (fragment, screen) = swiper("+15550003131") { me = it; it.data["firstName"] = "Sam" }
        await("Alice's card") { screen.swiperPager.primaryUser.value?.name == "Alice" }
        // The card's photo (its view holder's binding) with the badge.
        fun badge() = views(screen.swiperPager).filterIsInstance<RecyclerView>().flatMap { list ->
            list.laidOut()
            (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? FullScreenPhotoViewHolder }
        }.firstNotNullOfOrNull { holder ->
            (FullScreenPhotoViewHolder::class.java.getDeclaredField("itemUserFullScreenPhotoBinding").apply { isAccessible = true }
                .get(holder) as SwipeCardOverlayBinding).intentRevealBadge.takeIf { it.visibility == View.VISIBLE }
        }
        await("the intent badge") { badge() != null }

        tap(badge()!!)
        val fm = fragment.parentFragmentManager
        await("the intent popup") { (fm.findFragmentByTag(IntentHostFragment.TAG) as? IntentHostFragment)?.isResumed == true }
        val popup = views(fm.findFragmentByTag(IntentHostFragment.TAG)!!.requireView())
        fun option(name: String) = views(popup.filterIsInstance<RecyclerView>().single().laidOut()).firstOrNull { it is TextView && it.text == name }
        await("the intents offered") { option("Something casual") != null }
        option("Something casual")!!.performClick()
        tap(popup.single { it is Button && it !is CompoundButton })

        await("the answer saved") { (me!!.data["attributes"] as? Map<*, *>)?.get(156) == 2 }
        await("the popup closed") { fm.findFragmentByTag(IntentHostFragment.TAG) == null }
    }

    @Test
    fun aSurveyTheBackendOffersComesAsACard_takingItPostsTheAnswer() {
        // A survey card after the member's first decision (card index 2), whose call to action opens the survey's page.
        offerSurvey("SwiperCard", cardIndex = 2)
        members("Alice", "Bob", "Carol")
        val (fragment, screen) = swiper("+15550003232")
        await("Alice's card") { screen.swiperPager.primaryUser.value?.name == "Alice" }
        tap(screen.fabNoNew)
        await("Bob's card") { screen.swiperPager.primaryUser.value?.name == "Bob" }
        tap(screen.fabNoNew)

        fun cta() = views(screen.swiperPager).firstOrNull { it is TextView && it.isShown && it.text == "Take the survey" }
        await("the survey's card") { cta() != null }
        tap(cta()!!)

        awaitAnswerAndItsPage(fragment.requireActivity())
        await("Carol's card next") { screen.swiperPager.primaryUser.value?.name == "Carol" }
    }

    @Test
    fun aSurveyInADialogLayoutShowsOverTheSwiper_takingItPostsTheAnswerAndClosesIt() {
        offerSurvey("FullDialog", cardIndex = 1)
        members("Alice", "Bob")
        val (fragment, screen) = swiper("+15550003333")
        await("Alice's card") { screen.swiperPager.primaryUser.value?.name == "Alice" }
        tap(screen.fabNoNew)

        val fm = fragment.parentFragmentManager
        fun interstitial() = fm.findFragmentByTag(InterstitialFragment.TAG)
        fun cta() = interstitial()?.view?.let(::views)?.firstOrNull { it is TextView && it.text == "Take the survey" }
        await("the survey over the swiper") { cta() != null && views(interstitial()!!.requireView()).any { it is TextView && it.text == "Tell us more" } }
        tap(cta()!!)

        awaitAnswerAndItsPage(fragment.requireActivity())
        await("the survey closed") { interstitial() == null }
        assertEquals("Bob", screen.swiperPager.primaryUser.value?.name)
    }
}
