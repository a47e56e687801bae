package com.aa.swipe.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.NotificationSettingsEndpoints
import com.aa.swipe.await
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.settings.notifications.push.PushNotificationSettingsActivity
import com.aa.swipe.splash.ShadowProviderInstaller
import com.elvodex.databinding.SettingsBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job H1 from the settings screen: the push notifications page it opens switches a push setting off and back on, each stored by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class PushSettingsFromSettingsTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        userId = backend.accounts.create("+15550006666").apply { registered = true }.userId
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    private fun openSettings(): Pair<SettingsActivity, SettingsBinding> {
        val intent = SettingsActivity.createIntent(RuntimeEnvironment.getApplication(), true, "Settings", true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val binding = SettingsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }
            .invoke(activity) as SettingsBinding
        return activity to binding
    }

    private fun <T : android.app.Activity> SettingsActivity.opened(type: Class<T>): T {
        await("${type.simpleName} started") { shadowOf(this).peekNextStartedActivity()?.component?.className == type.name }
        return Robolectric.buildActivity(type, shadowOf(this).nextStartedActivity).setup().visible().get()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.firstSwitch(): SwitchCompat? =
        this as? SwitchCompat ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstSwitch() } }

    @Test
    fun aPushSettingSwitchedOffAndBackOnIsStoredByTheBackend() {
        val stored = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single()
        val (settings, binding) = openSettings()
        binding.pushNotificationsContainer.performClick()
        val page = settings.opened(PushNotificationSettingsActivity::class.java)

        val list = page.binding.rv
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Messages" in it.texts() }
        await("the member's push settings") { list.layout(0, 0, 1080, 1920); row() != null }
        val toggle = row()!!.firstSwitch()!!
        assertTrue(toggle.isChecked)

        toggle.performClick()
        await("stored off") { !stored.isEnabled(userId, "PushNotification", "Messages") }
        toggle.performClick()
        await("stored on") { stored.isEnabled(userId, "PushNotification", "Messages") }
        assertTrue(toggle.isChecked)
    }
}
