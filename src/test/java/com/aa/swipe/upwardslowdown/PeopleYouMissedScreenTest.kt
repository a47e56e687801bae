/*
 * Tests the people-you-missed screen with Robolectric against the fake backend. setUp signs in a
 * fresh account through the app singletons. The test builds the activity from a review intent that
 * holds two users, lays out the grid by hand until both cells exist and checks the first cell's
 * text. It then taps that cell and checks that the recorded intent opens SingleUserActivity.
 */
package com.aa.swipe.upwardslowdown

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.model.User
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview
import com.aa.swipe.upwardslowdown.peoplemissed.view.PeopleYouMissedActivity
import com.aa.swipe.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import java.util.Date

/**
 * People you missed through its screen: the review's profiles show in the grid, and tapping
 * one opens that profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class PeopleYouMissedScreenTest {
    private lateinit var backend: Backend
    /**
     * The app's singletons, taken from the application's generated component when the test
     * instance is created.
     */
    private val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // The base URL is set before sign-in, so every request goes to this test's backend.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val userId = backend.accounts.create("+15550002929").apply { registered = true }.userId
        // Waits until the provider has published a valid id, and only then replaces it with the
        // new account's id.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clearing the property keeps later tests from reaching this stopped server.
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun missedProfilesShowAndOneOpens() {
        // A review with two users whose time ends one hour ahead.
        val review = SlowDatingReview(null, null, listOf(User(id = "u1", name = "Alice", age = 30), User(id = "u2", name = "Bea", age = 28)), Date(System.currentTimeMillis() + 3_600_000))
        val intent = PeopleYouMissedActivity.createIntent(RuntimeEnvironment.getApplication(), review)
        val activity = Robolectric.buildActivity(PeopleYouMissedActivity::class.java, intent).setup().get()
        val grid = activity.binding.pymRecycler
        // Each attempt measures the grid unbounded and lays it out at 1080 by 1920 until both
        // users have a cell.
        waitFor("the profiles") { grid.measure(0, 0); grid.layout(0, 0, 1080, 1920); grid.childCount == 2 }
        // The first cell shows the name and age joined as "Alice, 30".
        assertTrue(texts(grid.getChildAt(0)).contains("Alice, 30"))

        grid.getChildAt(0).performClick()
        // Waits until the tap has started an activity; peek does not consume the intent, so
        // nextStartedActivity reads it after.
        waitFor("the profile to open") { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SingleUserActivity::class.java.name, opened.component!!.className)
    }

    /**
     * Collects the text of every TextView under the view, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
