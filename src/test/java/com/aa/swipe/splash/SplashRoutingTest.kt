/*
 * Starts the real launcher activity under the real application class and checks which screen it
 * sends the user to. The base URL system property points the app at a backend started for each
 * test, and tearDown clears it again. ShadowProviderInstaller replaces the security provider
 * installer; the instrumentedPackages entry lets that shadow take effect in its package. The
 * signed-in test writes feature values to the backend's configuration area and sets the session
 * before launching. Afterwards it checks that the app's configuration and feature flags hold the
 * backend's values.
 */
package com.aa.swipe.splash

import android.content.Intent
import android.os.Looper
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.main.MainActivity
import com.aa.swipe.splash.view.SplashActivity
import features.FeatureFlags
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * App start (no credentials -> sign-in, stored credentials -> main screen) and start-up configuration (the remote
 * configuration and flags are fetched from the backend at start), from the launcher through the app's
 * component, session and configuration loader, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class SplashRoutingTest {
    private lateinit var backend: Backend

    /**
     * Looked up through the application's generated component on every access, so it always
     * reflects the application currently running.
     */
    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() {
        backend = Backend().start()
        // Set before any activity is built, so the app sends its requests to this test's backend.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /** Starts the launcher and returns the screen it sends the user to. */
    private fun launch(): Pair<SplashActivity, Intent> {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Allows up to 15 seconds, with 20 ms sleeps, for the splash to start another activity.
        val deadline = System.currentTimeMillis() + 15_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            // Sleeps only while nothing has started, so the loop ends as soon as an intent
            // appears.
            if (next == null) Thread.sleep(20)
        }
        assertNotNull("the splash sent the user nowhere", next)
        return activity to next!!
    }

    @Test
    fun newUserWithoutCredentialsLandsOnSignIn() {
        val (splash, next) = launch()
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        assertFalse(singletons.sessionManager.isLoggedIn())
    }

    @Test
    fun signedInUserLandsOnMainWithConfigurationFromTheBackend() = runBlocking {
        val account = backend.accounts.create("+15550002222").apply { registered = true }
        val config = backend.areas.filterIsInstance<ConfigEndpoints>().single()
        // Written to the backend before launch; they can only reach the app through the
        // configuration it fetches at start.
        config.features["onboarding:Authentication:GoogleAuthEnabled"] = true
        config.features["search:Size"] = 33
        singletons.userIdProvider.currentUserId.first { it.isValid }
        // The session is set before launch: wait for a valid id, replace it with the account's id,
        // then refresh the token for that account.
        singletons.userIdProvider.setUserId(account.userId)
        singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))

        val (splash, next) = launch()

        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(singletons.sessionManager.isLoggedIn())
        // 33 is the value written to search:Size above, so it must have been fetched from the
        // backend.
        assertEquals(33, singletons.appConfiguration.searchSize.value)
        assertTrue(singletons.appConfiguration.isCommunitiesEnabled.value)
        // Set from the GoogleAuthEnabled value written above.
        assertTrue(FeatureFlags.GoogleSignIn.isEnabled())
    }
}
