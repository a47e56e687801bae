/*
 * Starts the YuzuApplication under Robolectric against a local Backend and signs in a newly
 * created, registered account. It then launches ConsentActivity and waits until its settings
 * fragment has filled each of its three category sections. The backend's URL reaches the app
 * through a system property, set before the sign-in and activity start and cleared in tearDown
 * along with stopping the backend.
 */
package com.aa.swipe.consent.main.view

import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.consent.settings.view.ConsentSettingsFragment
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.splash.ShadowProviderInstaller
import com.elvodex.databinding.FragmentConsentSettingsBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The privacy (consent) screen opens for a signed-in member and lists the backend's consent categories in its sections. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class ConsentActivityTest {
    /**
     * Started when the test instance is built, so each test gets its own backend.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun theConsentScreenListsTheMembersCategories() {
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        // The application's generated singleton component supplies the user id provider and token
        // manager the sign-in goes through.
        val app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        val userId = backend.accounts.create("+15550008888").apply { registered = true }.userId
        runBlocking {
            // Suspends until the provider emits a valid id, and only then sets the new account's
            // id and refreshes the token with one the backend issued for it.
            app.userIdProvider.currentUserId.first { it.isValid }
            app.userIdProvider.setUserId(userId)
            app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        }

        val activity = Robolectric.buildActivity(ConsentActivity::class.java, ConsentActivity.createIntent(application)).setup().get()

        await("the settings page") { activity.supportFragmentManager.findFragmentById(R.id.container) is ConsentSettingsFragment }
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as ConsentSettingsFragment
        // binding is a private field of the fragment, so it is read by reflection to reach the
        // section containers.
        val binding = ConsentSettingsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(page) as FragmentConsentSettingsBinding
        // The backend's three categories, one in each section: strictly necessary, the optional sharing one, do not sell.
        await("the categories") {
            // Each container must hold exactly one child; a section with none or with two keeps
            // the wait from succeeding.
            binding.strictlyNecessaryContainer.childCount == 1 && binding.permissionCategoryContainer.childCount == 1 &&
                binding.doNotSellContainer.childCount == 1
        }
    }
}
