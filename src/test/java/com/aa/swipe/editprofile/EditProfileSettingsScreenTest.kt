/*
 * Signs in a fresh registered account, opens EditUserActivity and edits two profile settings
 * through their own screens. Robolectric records the activities edit profile starts but does not
 * launch them. For each one, the test takes the started intent, builds that activity itself and
 * passes its result back with receiveResult. Pressing back on edit profile then triggers the save,
 * and the test polls the backend account's attributes map until both answers arrive.
 */
package com.aa.swipe.editprofile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Accounts
import backend.Backend
import com.aa.swipe.await
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.profile.setting.view.slider.SliderSettingActivity
import com.elvodex.databinding.EditProfileBinding
import com.google.android.material.slider.Slider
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
 * Profile settings and sliders through the screens: edit profile lists the profile settings; a list setting
 * opens SelectProfileSettingActivity (picking past its limit is refused), the height opens SliderSettingActivity; the
 * answers show on their rows and leaving edit profile saves both on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class EditProfileSettingsScreenTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    /**
     * Held so the test can read the account's data map, which it polls as the app's save arrives.
     */
    private lateinit var account: Accounts.Account

    @Before
    fun setUp() {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        account = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Sam" }
        // The user-id and token calls run inside runBlocking; the current id is replaced only
        // after the provider has reported a valid one.
        runBlocking {
            app.userIdProvider.currentUserId.first { it.isValid }
            app.userIdProvider.setUserId(account.userId)
            app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun pickLanguagesAndHeight_rowsShowThem_leavingSavesBoth() {
        val edit = Robolectric.buildActivity(EditUserActivity::class.java, EditUserActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        val binding = (EditUserActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(edit) as Lazy<*>).value as EditProfileBinding
        val rows = binding.profileAttributes
        // The profile settings show as three rows for this account.
        await("the settings rows") { rows.childCount == 3 }

        // Languages (up to 3): pick four, the fourth is refused; Done returns the three.
        rowTitled(rows, "Languages").performClick()
        // nextStartedActivity hands over the intent edit profile just started, consuming it.
        val pickerIntent = shadowOf(edit).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectProfileSettingActivity::class.java, pickerIntent).setup().get()
        val list = find<RecyclerView>(picker.window.decorView)
        await("the options") { list.childCount == 4 }
        (0 until 4).forEach { list.getChildAt(it).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }
        // Only the first three taps are kept, in the order they were made; the fourth is refused.
        assertEquals(listOf("English", "Spanish", "French"), picker.pickerViewModel().selectedItems().map { it.name })
        picker.binding().doneText.performClick()
        // Delivers the picker's result to edit profile by hand, as it would arrive from a finished
        // activity.
        shadowOf(edit).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The row lists the names alphabetically, not in the order they were picked.
        await("the languages row") { textShown(rows, "English, French, Spanish") }

        // Height: the slider moved to 5' 10" and back.
        rowTitled(rows, "Height").performClick()
        val sliderIntent = shadowOf(edit).nextStartedActivity
        val sliderScreen = Robolectric.buildActivity(SliderSettingActivity::class.java, sliderIntent).setup().get()
        val slider = find<Slider>(sliderScreen.window.decorView)
        // 70 inches is 5 × 12 + 10, which the height row shows as 5' 10".
        slider.value = 70f
        // Back is how the slider screen returns its value; the test then asserts RESULT_OK.
        sliderScreen.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(sliderScreen).resultCode)
        shadowOf(edit).receiveResult(sliderIntent, Activity.RESULT_OK, shadowOf(sliderScreen).resultIntent)
        await("the height row") { textShown(rows, "5' 10\"") }

        // Leaving edit profile is what sends both answers to the backend.
        edit.onBackPressed()
        await("the backend to store both") {
            val attributes = account.data["attributes"] as? Map<*, *>
            // Passes once the languages list is stored under key 20 and the slider's 70 under key
            // 1.
            attributes?.get(20) == listOf(1, 2, 3) && attributes[1] == 70
        }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    /**
     * Picks the first direct row whose subtree shows the title; first() throws if no row shows it.
     */
    private fun rowTitled(rows: ViewGroup, title: String): View =
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { textShown(it, title) }

    /**
     * The first view of type T in preorder, the root included.
     */
    private inline fun <reified T : View> find(view: View): T = all(view).filterIsInstance<T>().first()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Case-sensitive substring match on any TextView in the subtree.
     */
    private fun textShown(view: View, text: String): Boolean = all(view).any { it is TextView && it.text.toString().contains(text) }
}
