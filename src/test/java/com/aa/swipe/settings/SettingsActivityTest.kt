package com.aa.swipe.settings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import com.aa.swipe.auth.view.SignInActivity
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
 * Job H1 through the settings screen itself: it opens for a signed-in member, the "show me" switch turned
 * off is stored by the backend, and a confirmed account deletion disables the account at the backend and
 * returns to sign-in (signing out: SettingsFromMainTest).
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
        val binding = SettingsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }
            .invoke(activity) as SettingsBinding
        return activity to binding
    }

    private fun View.firstSwitch(): Switch? =
        this as? Switch ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstSwitch() } }

    @Test
    fun settingsOpen_showMeSwitchedOffIsStoredByTheBackend() {
        val (_, binding) = open()
        assertEquals(View.VISIBLE, binding.logoutCta.visibility)
        val switch = binding.showMeSection.root.firstSwitch()!!
        await("the member's visibility shown") { switch.isChecked }

        switch.performClick()
        assertFalse(switch.isChecked)
        await("the stored visibility") {
            ((backend.accounts.account(userId)!!.data["settings"] as? Map<*, *>)?.get("profileVisibility") as? Number)?.toInt() == 0
        }
    }

    @Test
    fun deleteAccount_confirmed_disablesItAndReturnsToSignIn() {
        val (activity, binding) = open()
        binding.deleteCta.performClick()
        await("the delete dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        await("sign-in opened") { shadowOf(activity).peekNextStartedActivity()?.component?.className == SignInActivity::class.java.name }
        assertTrue(backend.accounts.account(userId)!!.disabled)
    }
}
