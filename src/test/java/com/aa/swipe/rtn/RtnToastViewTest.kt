/*
 * Tests RtnToastView inside a PremiumHostActivity while signed in as a member of the in-process
 * backend. signIn starts the backend, creates the member and Alice with a thumbnail photo,
 * initializes the config manager and signs the member in through the app's singletons. toastIn
 * places a hidden toast in the activity and swaps in an image loader that records each url. That
 * loader either reports success at once or, while holdLoads is set, keeps the callback in
 * heldLoads for the test to release. The tests send match or liked-you events through showToast
 * and check what shows and what a tap starts.
 */
package com.aa.swipe.rtn

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.image.ImageLoadCallback
import imagetransform.BitmapTransformation
import java.lang.ref.WeakReference
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Real-time toast: a match arriving while the app is open shows the toast; a tap opens the conversation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
class RtnToastViewTest {
    /**
     * Constructed with the test instance; started in signIn and stopped in stop.
     */
    private val backend = Backend()
    private lateinit var me: String
    private lateinit var alice: String

    /**
     * Read fresh on each access from the running application's generated component.
     */
    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as StartupTestApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun signIn() {
        backend.start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        me = backend.accounts.create("+15550007001").apply { registered = true }.userId
        alice = backend.accounts.create("+15550007002").apply {
            registered = true
            data["firstName"] = "Alice"
            data["photos"] = listOf(mapOf("thumbnailUrl" to backend.url + "/photos/alice-thumb.jpg"))
        }.userId
        // As the app's start-up does before any screen.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        runBlocking {
            singletons.userIdProvider.currentUserId.first { it.isValid }
            singletons.userIdProvider.setUserId(me)
            singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
        }
    }

    @After
    fun stop() {
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Shared with the fake image loader below, which appends every requested url here.
     */
    private val loadedUrls = mutableListOf<String?>()
    private val heldLoads = mutableListOf<ImageLoadCallback>()
    /**
     * While true, the fake loader keeps callbacks instead of completing them, so the toast waits
     * on its photo.
     */
    private var holdLoads = false

    private fun toastIn(screen: PremiumHostActivity): RtnToastView =
        RtnToastView(screen).also {
            // Starts GONE so tests can treat VISIBLE as the sign that the toast was shown.
            it.visibility = View.GONE
            screen.setContentView(FrameLayout(screen).apply { addView(it) })
            // Coil's requests do not complete under Robolectric: the photo load reports back at once.
            it.imageLoader = object : BaseImageLoader() {
                override fun loadIntoImageView(
                    imageView: ImageView, trackingCode: String, url: String?, resourceId: Int, placeholder: Int,
                    placeholderDrawable: Drawable?, fit: Boolean, centerCrop: Boolean, centerInside: Boolean, cached: Boolean,
                    width: Int?, height: Int?, transformation: BitmapTransformation?, callback: WeakReference<ImageLoadCallback>?,
                    errorResId: Int,
                ) {
                    loadedUrls.add(url)
                    // Held callbacks are stored strongly in heldLoads, so the test can complete
                    // them later.
                    if (holdLoads) heldLoads.add(callback!!.get()!!) else callback?.get()?.onSuccess()
                }
            }
        }

    @Test
    fun matchToastShowsAndItsTapOpensTheConversation() {
        // A stored match between the member and Alice, whose conversation the tap should open.
        backend.areas.filterIsInstance<SwipeEndpoints>().first().matches.add(setOf(me, alice))
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val toast = toastIn(screen)
        // The view is Hilt-style: the app's view component gave it the app's repositories.
        assertSame(singletons.profileRepository, toast.profileRepo)

        toast.showToast(screen.lifecycleScope, RtnEvent.MatchNotification(RtnEvent.MatchPayload(alice, "Alice", "You matched!", null)))
        await("the toast") { toast.visibility == View.VISIBLE }
        assertEquals("Alice", toast.findViewById<TextView>(R.id.alert_title)!!.text.toString())
        assertEquals("You matched!", toast.findViewById<TextView>(R.id.push_message)!!.text.toString())
        // Only Alice's thumbnail url was requested, matching the photos set up in signIn.
        assertEquals(listOf(backend.url + "/photos/alice-thumb.jpg"), loadedUrls)

        toast.performClick()
        var opened: android.content.Intent? = null
        // The started activity is polled inside await because it may start only after the click's
        // work has run.
        await("the conversation") { opened = shadowOf(screen).nextStartedActivity; opened != null }
        assertEquals("com.aa.swipe.conversation.view.ConversationActivity", opened!!.component!!.className)
        // The conversation intent carries Alice's id and name under extraUserId and extraUsername.
        assertEquals(alice, opened!!.getStringExtra("extraUserId"))
        assertEquals("Alice", opened!!.getStringExtra("extraUsername"))
        await("the toast to close") { toast.isHidden() }
    }

    @Test
    fun aSenderWithoutAPhotoLeavesTheToastFreeForTheNext() {
        // Bob has no photos, so his toast has no thumbnail url to load.
        val bob = backend.accounts.create("+15550007003").apply { registered = true; data["firstName"] = "Bob" }.userId
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val toast = toastIn(screen)
        val job = toast.showToast(screen.lifecycleScope, RtnEvent.MatchNotification(RtnEvent.MatchPayload(bob, "Bob", "You matched!", null)))
        // Waits for Bob's event to finish before Alice's is sent, so Alice's toast must still be
        // able to show afterwards.
        await("the event handled") { job.isCompleted }
        toast.showToast(screen.lifecycleScope, RtnEvent.MatchNotification(RtnEvent.MatchPayload(alice, "Alice", "You matched!", null)))
        await("the next toast") { toast.visibility == View.VISIBLE }
        assertEquals("Alice", toast.findViewById<TextView>(R.id.alert_title)!!.text.toString())
    }

    @Test
    fun aSecondEventWhileThePhotoLoadsLeavesTheTapOnTheFirstSender() {
        val bob = backend.accounts.create("+15550007003").apply {
            registered = true
            data["firstName"] = "Bob"
            data["photos"] = listOf(mapOf("thumbnailUrl" to backend.url + "/photos/bob-thumb.jpg"))
        }.userId
        backend.areas.filterIsInstance<SwipeEndpoints>().first().matches.add(setOf(me, alice))
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val toast = toastIn(screen)
        // From here, loads are held, and Alice's photo callback waits in heldLoads.
        holdLoads = true
        toast.showToast(screen.lifecycleScope, RtnEvent.MatchNotification(RtnEvent.MatchPayload(alice, "Alice", "You matched!", null)))
        await("Alice's photo loading") { heldLoads.isNotEmpty() }
        val job = toast.showToast(screen.lifecycleScope, RtnEvent.MatchNotification(RtnEvent.MatchPayload(bob, "Bob", "You matched!", null)))
        await("Bob's event handled") { job.isCompleted }
        // single() also requires that Bob's event added no second held load; completing Alice's
        // load shows the toast, and the tap must still open Alice's conversation.
        heldLoads.single().onSuccess()
        await("the toast") { toast.visibility == View.VISIBLE }

        toast.performClick()
        var opened: android.content.Intent? = null
        await("the conversation") { opened = shadowOf(screen).nextStartedActivity; opened != null }
        assertEquals(alice, opened!!.getStringExtra("extraUserId"))
    }

    @Test
    fun likedYouEventShowsNoToast() {
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val toast = toastIn(screen)
        // A liked-you event completes without making the toast visible or starting any activity.
        val job = toast.showToast(screen.lifecycleScope, RtnEvent.LikedYouNotification(RtnEvent.LikedYouPayload(alice, false)))
        await("the event handled") { job.isCompleted }
        assertTrue(toast.isHidden())
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
