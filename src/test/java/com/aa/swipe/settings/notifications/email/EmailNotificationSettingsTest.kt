/*
 * Drives the email notification view model through the app's real singletons, which an onboarding
 * rig wires to a backend started for each test. Before the view model is created, the session is
 * pointed at a new registered account: the test waits for a valid user id, replaces it with the
 * account's id, and refreshes the token for that id. Only then does initialize load the settings
 * for this account. After that, one malformed address is refused without being sent, and a
 * well-formed one is saved to the account's data.
 */
package com.aa.swipe.settings.notifications.email

import android.os.Looper
import auth.AuthToken
import backend.Backend
import com.aa.swipe.auth.OnboardingRig
import com.aa.swipe.await
import com.aa.swipe.core.StartupTestApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import settingsstate.EmailState
import settingsstate.NotificationSettingsState

/**
 * The email notification page's view model, as the app's singletons give it its sources: it loads
 * the member's email settings, refuses a malformed address and saves a good one at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailNotificationSettingsTest {
    private lateinit var backend: Backend
    private lateinit var rig: OnboardingRig

    @Before
    fun setUp() {
        backend = Backend().start()
        rig = OnboardingRig(RuntimeEnvironment.getApplication(), backend)
    }

    @After
    fun tearDown() {
        // The rig is closed before the backend it talks to is stopped.
        rig.close()
        backend.stop()
    }

    @Test
    fun aMalformedEmailIsRefusedAndAGoodOneIsSaved() {
        val singletons = rig.network.app
        val account = backend.accounts.create("+15550100001").apply { registered = true }
        runBlocking {
            // Waits for the provider's first valid id before replacing it, so the id set on the
            // next line is the one in effect.
            singletons.userIdProvider.currentUserId.first { it.isValid }
            singletons.userIdProvider.setUserId(account.userId)
            singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))
        }
        val vm = EmailNotificationSettingsViewModel(singletons.notificationDataSource, singletons.profileRepository)
        // The first string is what error shows after a malformed address, as asserted below.
        vm.initialize("Enter a valid email", "Try again")
        await("settings loaded") { vm.command.value is NotificationSettingsState.LoadedState }
        // A new account gets three email settings back.
        assertEquals(3, (vm.command.value as NotificationSettingsState.LoadedState).settings.size)

        vm.email.value = "ada-at-example"
        vm.validateAndSubmitEmail()
        // Idled so the invalid result is applied before state and error are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmailState.InvalidEmail, vm.state.value)
        assertEquals("Enter a valid email", vm.error.value)

        vm.email.value = "ada@example.com"
        vm.validateAndSubmitEmail()
        // ValidEmail is set as soon as submit is called. The save itself is then polled in the
        // account's stored data under "email".
        assertEquals(EmailState.ValidEmail, vm.state.value)
        await("email saved") { backend.accounts.account(account.userId)!!.data["email"] == "ada@example.com" }
    }
}
