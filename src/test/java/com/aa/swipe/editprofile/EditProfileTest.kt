/*
 * Drives the edit-profile view model directly against a signed-in test rig, with no screen
 * involved. setUp seeds the account's birthday and builds the view model on the rig's profile
 * repository and dispatchers. Each test calls loadProfile before it dispatches edit actions. The
 * tests read the Loaded value from the view model's state flow. The rig account's data map holds
 * what the backend has stored, and a save is checked both there and by reloading the own profile
 * through the repository.
 */
package com.aa.swipe.editprofile

import android.os.Looper
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.editprofile.main.model.EditUserAction
import com.aa.swipe.editprofile.main.model.EditUserState
import com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Edit profile: the edit screen's view model loads the own profile from the backend, the user
 * changes two texts and saves; the backend stores them and the own profile shows them back. Sending a
 * text unchanged marks nothing unsaved and saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditProfileTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: EditUserViewModel

    @Before
    fun setUp() {
        // ConfigManager is a process-wide singleton, so it is initialised before the rig and the
        // view model are built.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig()
        // The stored value is an ISO date-time, and the loaded state formats it as "Apr 07, 1990",
        // which the first test checks.
        rig.account.data["birthday"] = "1990-04-07T00:00:00"
        val app = rig.app
        vm = EditUserViewModel(app.profileRepository, RuntimeEnvironment.getApplication().resources, app.dispatcherProvider, app.appConfiguration, null)
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Null while the state is anything other than Loaded, so the waits can poll it before loading
     * has ended.
     */
    private fun loaded() = vm.state.value as? EditUserState.Loaded

    @Test
    fun editTwoTextsAndSave_profileShowsThem() = runBlocking {
        vm.loadProfile()
        waitFor("the profile") { loaded() != null }
        assertEquals("", loaded()!!.aboutMe)
        assertEquals("Apr 07, 1990", loaded()!!.birthDate)

        vm.dispatch(EditUserAction.UpdateAboutMe.updateAboutMe("Hiker and cook"))
        vm.dispatch(EditUserAction.UpdateOccupation.updateOccupation("Nurse"))
        waitFor("the edits") { loaded()?.occupation == "Nurse" }
        // The counter holds the characters left: 500 minus the 14 characters of "Hiker and cook"
        // gives 486.
        assertEquals(500 - "Hiker and cook".length, loaded()!!.maxCharactersAboutMe)
        assertTrue(vm.hasUnsavedChanges)
        vm.dispatch(EditUserAction.UpdateUser)

        // The save runs asynchronously, so the test polls until the account's essays map holds two
        // entries, one for each edited text.
        waitFor("the backend to store both") { (rig.account.data["essays"] as? Map<*, *>)?.size == 2 }
        val user = rig.app.profileRepository.loadSelfUser(true).data!!
        assertEquals("Hiker and cook", user.aboutMe)
        assertEquals("Nurse", user.occupation)
    }

    @Test
    fun unchangedText_savesNothing() {
        val saved = mapOf(38 to "Hiker")
        rig.account.data["essays"] = saved
        vm.loadProfile()
        waitFor("the profile") { loaded()?.aboutMe == "Hiker" }
        vm.dispatch(EditUserAction.UpdateAboutMe.updateAboutMe("Hiker"))
        vm.dispatch(EditUserAction.UpdateUser)
        shadowOf(Looper.getMainLooper()).idle()
        // The pause gives any save that was wrongly started time to finish, so the checks below
        // would see it.
        Thread.sleep(200)
        assertFalse(vm.hasUnsavedChanges)
        // assertSame checks for the very map instance placed in the account, so any save that
        // rewrote the essays, even with equal content, fails here.
        assertSame(saved, rig.account.data["essays"])
    }
}
