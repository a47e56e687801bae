/*
 * Dispatches actions to the show-my-profile view model and checks both its state and the
 * process-wide AppSessionStore.gender. Because that gender is global, setUp resets it to UNDEFINED
 * before every test. The view model is a field, so JUnit's new instance per test method gives each
 * test a fresh one.
 */
package com.aa.swipe.showmyprofile

import android.os.Looper
import com.aa.swipe.R
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.showmyprofile.model.ShowMyProfileAction
import com.aa.swipe.showmyprofile.model.ShowMyProfileState
import com.aa.swipe.showmyprofile.viewmodel.ShowMyProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Show my profile to: the user picks whom the profile is shown to and continues; the
 * choice becomes the session's gender. Continuing without a choice changes nothing (through the screen's
 * view model).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowMyProfileTest {
    private val vm = ShowMyProfileViewModel()

    @Before
    fun setUp() {
        AppSessionStore.gender = Gender.UNDEFINED
    }

    /**
     * Idles the main looper after each dispatch, so any state the view model posts is applied
     * before the test reads it.
     */
    private fun act(action: ShowMyProfileAction) {
        vm.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickWomenAndContinue_storesTheChoice() {
        act(ShowMyProfileAction.OnRadioButtonChecked.createRadioButtonChecked(R.id.show_my_profile_women_radio_button))
        // Idle(true) after a choice is made, against Idle(false) when continuing with none.
        assertEquals(ShowMyProfileState.Idle(true), vm.state.value)
        act(ShowMyProfileAction.OnContinueTapped)
        // Continuing turns the chosen button into Submitted with FEMALE and stores FEMALE as the
        // session gender.
        assertEquals(ShowMyProfileState.Submitted(Gender.FEMALE), vm.state.value)
        assertEquals(Gender.FEMALE, AppSessionStore.gender)
    }

    @Test
    fun continueWithoutChoice_changesNothing() {
        act(ShowMyProfileAction.OnContinueTapped)
        assertEquals(ShowMyProfileState.Idle(false), vm.state.value)
        assertEquals(Gender.UNDEFINED, AppSessionStore.gender)
    }
}
