/*
 * Runs the real edit screen under Robolectric inside the full app, wired to a local backend. The
 * backend's URL is passed to the app through a system property. setUp signs a test account in with
 * a backend-issued token and seeds its essays, so the about-me field loads "Hiker". Each test
 * opens EditUserActivity, collects its text fields by walking the view tree and waits for the
 * profile to appear before acting as a user would. Outcomes are read from the account's data map
 * and from the activity's result code.
 */
package com.aa.swipe.editprofile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvodex.databinding.EditProfileBinding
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

/**
 * Through the screen: the account tab's edit opens EditUserActivity on the own profile; the user changes the
 * about-me and occupation texts and leaves, which saves both on the backend and reports the update to the tab.
 * Leaving without a change saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class EditUserScreenTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var account: Accounts.Account

    @Before
    fun setUp() {
        // The backend is started first, because its URL must be known before the base URL property
        // can be set.
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        // Reaches the app's singletons through the generated component, so the test uses the same
        // user id provider and token manager as the screen.
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        account = backend.accounts.create(null).apply {
            registered = true
            data["firstName"] = "Sam"
            data["essays"] = mapOf(38 to "Hiker")
        }
        runBlocking {
            // Waits until the provider reports a valid id, then replaces it with the test
            // account's id.
            app.userIdProvider.currentUserId.first { it.isValid }
            app.userIdProvider.setUserId(account.userId)
            // The backend issued this token for this account, so the screen's requests reach it as
            // that user.
            app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so the property does not outlive this test's backend.
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /** The screen's text fields in layout order: about me, faith statement, occupation, education. */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * setup() takes the activity through create, start and resume, so its view tree exists when
     * the test walks it.
     */
    private fun openEditProfile(): EditUserActivity =
        Robolectric.buildActivity(EditUserActivity::class.java, EditUserActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()

    @Test
    fun editTwoTextsAndLeave_theBackendStoresThem() {
        val activity = openEditProfile()
        val fields = editTexts(activity.window.decorView)
        // Index 0 is the about-me field. Waiting for its seeded text shows that the profile has
        // arrived before any edit is made.
        await("the own profile") { fields[0].text.toString() == "Hiker" }

        fields[0].setText("Hiker and cook")
        fields[2].setText("Nurse")
        await("the edits") { fields[2].text.toString() == "Nurse" }
        // Leaving the screen is what triggers the save; this test makes no separate save tap.
        activity.onBackPressed()

        await("the backend to store both") {
            val essays = account.data["essays"] as Map<*, *>
            // Both entries must hold the new texts that fields 0 and 2 were given, under the keys
            // the backend's essays map uses for them.
            essays[38] == "Hiker and cook" && essays[204] == "Nurse"
        }
        assertTrue(activity.isFinishing)
        // RESULT_OK is how the screen reports the update back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun leavingWithoutAChange_savesNothing() {
        val saved = account.data["essays"]
        val activity = openEditProfile()
        val fields = editTexts(activity.window.decorView)
        await("the own profile") { fields[0].text.toString() == "Hiker" }
        activity.onBackPressed()

        assertTrue(activity.isFinishing)
        // With no change made, the result stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // This compares identity, not equality: the seeded map must be the same object, which
        // shows nothing was written back.
        assertTrue(saved === account.data["essays"])
    }

    @Test
    fun stickerCard_opensTheStickerSearchWithTheCatalogue() {
        val activity = openEditProfile()
        val fields = editTexts(activity.window.decorView)
        await("the own profile") { fields[0].text.toString() == "Hiker" }
        // The binding is created lazily, so reflection reads its Lazy holder and takes the value
        // to reach the sticker placeholder view.
        val binding = (EditUserActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(activity) as Lazy<*>).value as EditProfileBinding

        binding.stickerPlaceholder.performClick()
        // The launch may happen after the click returns, so the test polls for an intent started
        // for a result.
        await("the sticker search") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StickerSearchActivity::class.java.name, started.intent.component!!.className)
        assertEquals(StickerSearchActivity.STICKER_SEARCH_REQUEST_CODE, started.requestCode)

        // Starts the sticker search with the exact intent the edit screen sent, so it receives the
        // same extras it would in the app.
        val search = Robolectric.buildActivity(StickerSearchActivity::class.java, started.intent).setup().get()
        val list = recyclerView(search.window.decorView)!!
        // A count above zero shows the catalogue reached the list; a missing adapter counts as
        // zero.
        await("the sticker catalogue") { (list.adapter?.itemCount ?: 0) > 0 }
    }

    /**
     * Searches depth-first and returns the first RecyclerView found, or null when the tree has
     * none, which the caller's !! turns into a failure.
     */
    private fun recyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerView(view.getChildAt(it)) }
        else -> null
    }
}
