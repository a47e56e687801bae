package com.aa.swipe.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Backend
import com.aa.swipe.appSingletons
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.splash.view.SplashActivity
import com.elvodex.databinding.SignInBinding
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager
import java.time.Duration

/**
 * From the app's start: signed out, the launcher opens sign-in, which shows the Google button when the
 * backend's feature configuration turns Google sign-in on (its default). A tap with no Google account on the device leaves the
 * member there, signed out; with one, the tap signs in and opens onboarding (CreateUserActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class GoogleSignInFromStartTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // No Credential Manager system service: the credentials library takes the device-account provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() {
        FeatureFlags.GoogleSignIn.value = false
        mainTestTearDown(backend)
    }

    @Test
    fun googleButtonSignsInAndOpensOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await("the launcher to open sign-in") { shadowOf(splash).peekNextStartedActivity() != null }
        val toSignIn = shadowOf(splash).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, toSignIn.component!!.className)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, toSignIn).setup().get()
        val scene = SignInActivity::class.java.getDeclaredField("sceneBinding").apply { isAccessible = true }
        await("the Google button") { (scene.get(signIn) as SignInBinding?)?.googleSigninButton?.visibility == View.VISIBLE }
        val google = (scene.get(signIn) as SignInBinding).googleSigninButton
        assertTrue(google.isShown && (scene.get(signIn) as SignInBinding).smsSigninButton.isShown)

        // No Google account on the device: the member stays on sign-in, signed out.
        google.performClick()
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(shadowOf(signIn).peekNextStartedActivity())
        assertFalse(appSingletons.sessionManager.isLoggedIn())

        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(Account("x@example.com", "com.google"))
        google.performClick()
        var next: Intent? = null
        await("onboarding opened") { shadowOf(signIn).nextStartedActivity?.also { next = it } != null }
        assertEquals(CreateUserActivity::class.java.name, next!!.component!!.className)
        assertTrue(signIn.isFinishing)
        assertTrue(appSingletons.sessionManager.isLoggedIn())
        assertTrue(backend.accounts.account(appSingletons.sessionManager.state.value.userId) != null)
    }
}
