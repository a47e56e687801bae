/*
 * Starts a local backend before each test, points the app's network config at it, and signs a
 * registered account in through the app's own singletons. Each test then drives one real activity
 * under Robolectric and polls until its effect shows. The base URL system property is set right
 * after the backend starts and cleared after it stops. One test looks for the prompt's title
 * anywhere in the recorder screen's view tree. The other waits for the stored review flag, checks
 * the backend account's certifications, and then waits for the capture screen to finish.
 */
package com.aa.swipe.selfie

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity
import com.aa.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Through their screens (the app's activities under its own application): the voice prompt recorder
 * opens on the chosen prompt; the selfie capture screen runs its scan on the device stand-in, which puts the
 * selfie under review on the backend, and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class PromptAndSelfieScreensTest {
    /**
     * Created and started fresh in setUp and stopped in tearDown, so no backend state carries from
     * one test to the next.
     */
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var account: Accounts.Account

    @Before
    fun setUp() {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        // The singletons come from the generated component of the application named in @Config;
        // the cast fails if that component is not SingletonC.
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // The account object stays referenced so the selfie test can read its data map directly
        // after the screen has talked to the backend.
        account = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Sam" }
        runBlocking {
            // Suspends until the provider reports a valid id, then overwrites it with the
            // account's id; first{} returns at once if the current value is already valid.
            app.userIdProvider.currentUserId.first { it.isValid }
            app.userIdProvider.setUserId(account.userId)
            // The token is issued by the backend for this user id and handed to the token manager
            // after the id is set.
            app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; other leaf views
     * give false, and a ViewGroup with no children gives false because any{} over an empty range
     * is false.
     */
    private fun textShown(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { textShown(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun recordPromptScreen_opensOnThePrompt() {
        val prompt = VoicePrompt(null, null, "My simple pleasures", null, 301, null)
        val intent = RecordPromptAnswerActivity.createIntent(RuntimeEnvironment.getApplication(), prompt, fromSelectPrompt = true)
        // setup() takes the activity through create, start and resume, so its views exist before
        // polling begins.
        val activity = Robolectric.buildActivity(RecordPromptAnswerActivity::class.java, intent).setup().get()

        // Polls rather than checking once, because the title may appear only after asynchronous
        // work; the screen must still be open afterwards.
        await("the prompt") { textShown(activity.window.decorView, "My simple pleasures") }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun selfieCaptureScreen_putsTheSelfieUnderReview() {
        val intent = CaptureSelfieVerificationActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CaptureSelfieVerificationActivity::class.java, intent).setup().get()

        // Waits on the app's stored flag first, then checks the backend's record as an exact list:
        // a single certification of type 8 with status PENDING and nothing else.
        await("the selfie under review") { app.userPreferenceStore.isWaitingOnSelfieVerificationResponse }
        assertEquals(listOf(mapOf("type" to 8, "status" to "PENDING")), account.data["certifications"])
        // The screen only has to be finishing after the review state and the backend record are
        // both in place.
        await("the screen to close") { activity.isFinishing }
    }
}
