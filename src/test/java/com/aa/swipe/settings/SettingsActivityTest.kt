/*
 * Starts a local backend, signs a registered account in through the app's singletons, and opens
 * SettingsActivity directly from its intent. The activity's binding is reached through its private
 * getBinding method by reflection, and the show-me switch is found by a depth-first search of that
 * section's views. The test waits for the switch to show the member's visibility, taps it, and
 * polls the backend's stored settings until profileVisibility reads 0.
 */
package com.aa.swipe.settings

import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.splash.ShadowProviderInstaller
import com.elvodex.databinding.SettingsBinding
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
 * Through the settings screen itself: it opens for a signed-in member, and the "show me" switch turned
 * off is stored by the backend (deleting the account and signing out: SettingsFromMainTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class SettingsActivityTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        // Only the id is kept; the account is looked up again in the backend by this id when the
        // stored settings are checked.
        userId = backend.accounts.create("+15550007777").apply { registered = true }.userId
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    private fun open(): Pair<SettingsActivity, SettingsBinding> {
        val intent = SettingsActivity.createIntent(RuntimeEnvironment.getApplication(), true, "Settings", true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Reflection on getBinding throws NoSuchMethodException if that accessor is renamed or
        // removed.
        val binding = SettingsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }
            .invoke(activity) as SettingsBinding
        return activity to binding
    }

    /**
     * Returns the view itself if it is a Switch, otherwise the first Switch found depth-first
     * among its children, or null; a SwitchCompat is not an android.widget.Switch, so it never
     * matches here.
     */
    private fun View.firstSwitch(): Switch? =
        this as? Switch ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstSwitch() } }

    @Test
    fun settingsOpen_showMeSwitchedOffIsStoredByTheBackend() {
        val (_, binding) = open()
        assertEquals(View.VISIBLE, binding.logoutCta.visibility)
        val switch = binding.showMeSection.root.firstSwitch()!!
        // Waiting until the switch reads checked ensures that the later unchecked state comes from
        // the tap, not from loading.
        await("the member's visibility shown") { switch.isChecked }

        switch.performClick()
        assertFalse(switch.isChecked)
        // The tap flips the switch at once, but storage is asynchronous; a missing map, a missing
        // key or a non-number value all keep the wait going.
        await("the stored visibility") {
            ((backend.accounts.account(userId)!!.data["settings"] as? Map<*, *>)?.get("profileVisibility") as? Number)?.toInt() == 0
        }
    }
}
