package com.aa.swipe.tiktok

import android.content.Context
import android.media.AudioManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.currentTab
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.tiktok.model.video.TikTokVideo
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

/**
 * From the app's start (signed in, the swiper tab) with Alice's card on top: a tap on one of her TikTok videos opens
 * the TikTok web screen with her title and the video's address; once the page is loaded it shows the title, mutes the
 * device's music, and closes. The card shows no videos (nothing fetches them), so the tap is the action the card's
 * video thumbnail sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class TikTokWebFromSwiperTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    @Test
    fun tappedVideoOpensItsPageWithTitle_muteAndClose() {
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        backend.accounts.create(null).apply { registered = true; data["firstName"] = "Alice"; data["photos"] = photo }
        giveDeviceALocation()
        val main = startMainSignedIn(backend, "+15550007788", account = { it.data["firstName"] = "Sam"; it.data["photos"] = photo })
        val fragment = main.currentTab() as SwiperFragment
        val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as SwiperFragmentBinding
        await("Alice's card") { screen.swiperPager.primaryUser.value?.name == "Alice" }

        val url = "https://www.tiktok.com/embed/v2/7001"
        ViewModelProvider(main)[SwiperViewModel::class.java].dispatch(SwiperAction.TikTokVideoTapped(TikTokVideo(url)))
        await("the TikTok screen") { shadowOf(main).peekNextStartedActivity()?.component?.className == TikTokWebActivity::class.java.name }
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val web = Robolectric.buildActivity(TikTokWebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val webView = web.requireViewById<WebView>(R.id.tik_tok_webview)
        val title = web.requireViewById<TextView>(R.id.tiktok_title)
        val (mute, unmute) = listOf(R.id.mute_button, R.id.unmute_button).map { web.requireViewById<View>(it) }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // The page has loaded: the title and the mute button show.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        await("the title") { title.isShown && title.text.toString() == main.getString(R.string.user_tiktok_videos, "Alice") }
        assertTrue(mute.isShown)
        mute.performClick()
        await("muted") { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 && unmute.isShown && mute.visibility == View.GONE }
        web.requireViewById<View>(R.id.close_button).performClick()
        await("closed") { web.isFinishing }
    }
}
