/*
 * An end-to-end test that runs from sign-in to the TikTok web screen. Shared helpers start the
 * fake backend, create the accounts and launch the main screen signed in. The test creates Alice
 * with a photo and two video links and signs in as Sam. It reads the swiper fragment's private
 * binding by reflection and lays out the card's list by hand until the TikTok row is bound. It
 * then taps the first thumbnail and builds the web activity from the recorded intent. Finally it
 * reports the page as loaded and checks the title, mute and close behaviour.
 */
package com.aa.swipe.tiktok

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperAdapter
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.tiktok.view.TikTokWebActivity
import com.elvodex.databinding.SwiperFragmentBinding
import android.webkit.WebView
import android.widget.TextView
import com.aa.swipe.R
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * From the app's start (signed in, the swiper tab) with Alice's card on top, whose profile carries two TikTok videos:
 * her card's TikTok row shows them; a tap on the first opens the TikTok web screen with her title and that video's
 * address; once the page is loaded it shows the title, mutes the device's music, and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class TikTokWebFromSwiperTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // mainTestSetUp starts the fake backend and returns it, so tearDown can hand the same
        // instance to mainTestTearDown.
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    /**
     * Returns the root and all of its descendants in depth-first pre-order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun cardShowsTheVideos_aTapOpensItsPageWithTitle_muteAndClose() {
        // A single primary photo served by the backend; both accounts use it.
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        // The first video's address, which the web screen is expected to load exactly.
        val url = "https://www.tiktok.com/embed/v2/7001"
        val videos = listOf(mapOf("id" to url), mapOf("id" to "https://www.tiktok.com/embed/v2/7002"))
        // Alice is registered, with her name, photo and two video links in her profile data.
        backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice"; data["photos"] = photo; data["tikTokVideos"] = videos }
        // The device is given a location before the main screen starts.
        giveDeviceALocation()
        val main = startMainSignedIn(backend, "+15550007788", account = { it.data["firstName"] = "Sam"; it.data["photos"] = photo })
        val fragment = main.currentTab() as SwiperFragment
        // Here binding is a plain private field, so reflection reads it directly without a lazy
        // delegate.
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as SwiperFragmentBinding
        // Waits until Alice's user is the primary card in the swiper pager.
        await("Alice's card") { screen.swiperPager.primaryUser.value?.name == "Alice" }

        // Her card's TikTok row, laid out on a phone-sized screen, shows a thumbnail for each video.
        val rows = views(screen.swiperPager).filterIsInstance<RecyclerView>().first()
        var thumbnails = emptyList<View>()
        await("her videos on the card") {
            // Looks for the position whose view type is the TikTok row; it falls back to 0 while
            // the row is not yet in the adapter, and the loop tries again.
            val position = (0 until rows.adapter!!.itemCount).firstOrNull { rows.adapter!!.getItemViewType(it) == SwiperAdapter.TIKTOK_VIDEOS } ?: 0
            rows.scrollToPosition(position)
            // Each attempt measures and lays out the list at 1080 by 1920 by hand, so the
            // scrolled-to row is bound and gets a width.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // a frame: the row's binding runs after it
            val row = rows.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ViewGroup>(R.id.video_first_row)
            thumbnails = row?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
            // With two videos the row must have three children, and the first two must be shown
            // with a non-zero width.
            thumbnails.size == 3 && thumbnails.take(2).all { it.isShown && it.width > 0 }
        }
        Thread.sleep(600) // the thumbnails take one tap per half second
        // The sleep moves the wall clock and idleFor moves the main looper's clock, so both pass
        // the half second before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        thumbnails[0].performClick()
        // peek leaves the intent in the queue; nextStartedActivity below consumes it to build the
        // web screen.
        await("the TikTok screen") { shadowOf(main).peekNextStartedActivity()?.component?.className == TikTokWebActivity::class.java.name }
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Sets the music volume to 5 so the mute's drop to 0 can be seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val web = Robolectric.buildActivity(TikTokWebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val webView = web.requireViewById<WebView>(R.id.tik_tok_webview)
        val title = web.requireViewById<TextView>(R.id.tiktok_title)
        val (mute, unmute) = listOf(R.id.mute_button, R.id.unmute_button).map { web.requireViewById<View>(it) }
        // The web view must have loaded the first video's address.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // The page has loaded: the title and the mute button show.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        // The title uses the app's TikTok title string formatted with Alice's name.
        await("the title") { title.isShown && title.text.toString() == main.getString(R.string.user_tiktok_videos, "Alice") }
        assertTrue(mute.isShown)
        mute.performClick()
        // Muting sets the music stream to 0, hides the mute button and shows the unmute button.
        await("muted") { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 && unmute.isShown && mute.visibility == View.GONE }
        web.requireViewById<View>(R.id.close_button).performClick()
        // The close button finishes the web screen.
        await("closed") { web.isFinishing }
    }
}
