/*
 * Runs the account tab against a live backend. setUp starts the backend, points the app's base URL
 * at it, and signs in a new registered account by storing its user id and a token in the app's
 * singletons. The test hosts AccountFragment in PremiumHostActivity and waits until the account's
 * first name is drawn. It then taps edit through the fragment's private binding and checks the
 * started intent. tearDown stops the backend and clears the property.
 */
package com.aa.swipe.account

import android.view.View
import android.view.ViewGroup
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.await
import com.aa.swipe.account.view.AccountFragment
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.elvodex.databinding.AccountSettingsBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Through the screen: the account tab (AccountFragment, in an app screen) shows the signed-in user's own
 * profile; its edit button opens edit profile (EditUserActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class AccountScreenTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons

    @Before
    fun setUp() {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // A null phone makes the account without one; data sets the first name the screen must
        // show.
        val me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Robin" }.userId
        runBlocking {
            // Waits for a valid id first, then replaces it with the new account's id and token.
            app.userIdProvider.currentUserId.first { it.isValid }
            app.userIdProvider.setUserId(me)
            app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun accountTab_editOpensEditProfile() {
        val host = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so the fragments list holds exactly it and
        // single() succeeds.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AccountFragment.newInstance()).commitNow()
        val root = host.window.decorView
        await("the own profile") { textShown(root, "Robin") }

        val fragment = host.supportFragmentManager.fragments.single() as AccountFragment
        (AccountFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as AccountSettingsBinding)
            .edit.performClick()
        // The intent is only peeked while waiting; nextStartedActivity then consumes it.
        await("edit profile") { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(EditUserActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /**
     * Searches every TextView in the tree, whether visible or not.
     */
    private fun textShown(view: View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString().contains(text)
        is ViewGroup -> (0 until view.childCount).any { textShown(view.getChildAt(it), text) }
        else -> false
    }
}
