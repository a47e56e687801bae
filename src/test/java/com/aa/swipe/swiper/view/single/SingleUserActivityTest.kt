/*
 * Runs SingleUserActivity against a Backend started for each test, whose URL reaches the app
 * through a system property. setUp signs the app's singletons in as a freshly created registered
 * account, and only then does a test build the activity from createUserIdIntent. Each test reaches
 * the activity's lazily created binding by reflection, then asserts on the texts its recycler
 * renders and on the result the activity hands back. tearDown stops the backend and clears the
 * property, so each test starts from its own backend.
 */
package com.aa.swipe.swiper.view.single

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.swipe.SwipeDecision
import com.elvodex.databinding.ActivitySingleUserBinding
import auth.AuthToken
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import app.network.config.NetworkConfig
import com.aa.swipe.waitFor
import backend.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * View one profile: a member's profile opens in SingleUserActivity from the backend, its cards
 * show the member, and a pass closes it handing the decision back; an unknown member gets the error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SingleUserActivityTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        app = ((context as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        val me = backend.accounts.create("+15550007000").apply { registered = true; data["firstName"] = "Sam" }.userId
        // first suspends until currentUserId emits a value whose isValid is true, and setUserId
        // follows only after that.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    private fun binding(activity: SingleUserActivity): ActivitySingleUserBinding {
        // The activity's binding is a Kotlin by-lazy property, whose backing field is named
        // binding$delegate. Reading that field and taking value returns the same binding instance
        // the activity uses, creating it if it is not yet created.
        val field = SingleUserActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
        return (field.get(activity) as Lazy<*>).value as ActivitySingleUserBinding
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order, while other leaf
     * views add nothing. For example, a ViewGroup holding a TextView reading "Alice, 30" and an
     * ImageView yields ["Alice, 30"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun profileOpensWithTheMemberAndAPassClosesItWithTheDecision() {
        val alice = backend.accounts.create("+15550007001").apply { registered = true; data["firstName"] = "Alice" }.userId
        val intent = SingleUserActivity.createUserIdIntent(context, alice)
        val activity = Robolectric.buildActivity(SingleUserActivity::class.java, intent).setup().get()
        val recycler = binding(activity).userRecycler

        waitFor("the profile's cards") { recycler.childCount > 0 }
        // The first argument is the failure message, so a failure prints every text found.
        // startsWith lets the name be followed by more text on the same view.
        assertTrue(texts(recycler).toString(), texts(recycler).any { it.startsWith("Alice") })

        // fabNoNew is the pass button, and clicking it should finish the activity with RESULT_OK.
        binding(activity).fabNoNew.performClick()
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(SwipeDecision.NO.value, shadowOf(activity).resultIntent.getStringExtra(SingleUserActivity.DECISION))
        assertEquals(alice, shadowOf(activity).resultIntent.getStringExtra(SingleUserActivity.USER_ID_EXTRA))
    }

    @Test
    fun unknownMemberShowsTheErrorDialog() {
        val intent = SingleUserActivity.createUserIdIntent(context, "no-such-user")
        val activity = Robolectric.buildActivity(SingleUserActivity::class.java, intent).setup().get()

        // getLatestDialog is null until some dialog has been shown, hence the safe call compared
        // with true.
        waitFor("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // On the error the activity stays open and the recycler stays empty.
        assertFalse(activity.isFinishing)
        assertEquals(0, binding(activity).userRecycler.childCount)
    }
}
