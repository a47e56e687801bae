/*
 * Exercises the profile visibility view model both through its data-bound switch layout and
 * directly. The first test inflates the layout under Robolectric and binds the view model with a
 * resumed lifecycle owner. It then follows the switch from hidden, to shown and unchecked, to a
 * tap that flips the saved visibility. The second test checks that hasChanges compares against the
 * values given to initialize rather than counting setter calls.
 */
package app.profile.settings

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.profile.visibility.ProfileSettingVisibility
import com.aa.swipe.R
import com.elvodex.databinding.ShowOnProfileSwitchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A profile setting's "show on my profile" switch and the changes its view model reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileVisibilitySwitchTest {

    private fun switchRow(): ShowOnProfileSwitchBinding {
        // Inflating with the app theme gives the layout's views the theme attributes they resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return ShowOnProfileSwitchBinding(null, LayoutInflater.from(context).inflate(R.layout.show_on_profile_settings, null, false))
    }

    @Test
    fun theSwitchShowsTheSettingAndATapChangesWhatIsSaved() {
        // Starts with visibility off; the switch stays hidden until setShowOnMyProfile is called.
        val vm = ProfileVisibilityViewModel().apply { initialize(412, intArrayOf(5), initialShowOnProfile = false) }
        val row = switchRow()
        // The screen's lifecycle, which the binding observes the view model's state through.
        row.lifecycleOwner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        row.setViewModel(vm)
        row.executePendingBindings()
        assertEquals(View.GONE, row.showOnMyProfileSwitch.visibility)

        // Setting the same value it started with still makes the switch visible, unchecked to
        // match false.
        vm.setShowOnMyProfile(false)
        row.executePendingBindings()
        assertEquals(View.VISIBLE, row.showOnMyProfileSwitch.visibility)
        assertFalse(row.showOnMyProfileSwitch.isChecked)

        // The tap reaches the view model through the binding: the state becomes Enabled, isPublic
        // becomes true, and that differs from the initial false.
        row.showOnMyProfileSwitch.performClick()
        assertEquals(ProfileSettingVisibility.Enabled, vm.showOnMyProfileState.value)
        assertEquals(true, vm.profileSettingDTO.isPublic)
        assertTrue(vm.hasChanges())
    }

    @Test
    fun onlyADifferentSelectionCountsAsAChange() {
        val vm = ProfileVisibilityViewModel().apply { initialize(412, intArrayOf(5), initialShowOnProfile = true) }
        // Re-selecting the initial visibility (true) and option 5 leaves nothing to save.
        vm.setShowOnMyProfile(true)
        vm.setSelection(5, "five")
        assertFalse(vm.hasChanges())
        // Option 7 differs from the initial 5, and its name replaces the first selection entry.
        vm.setSelection(7, "seven")
        assertTrue(vm.hasChanges())
        assertEquals("seven", vm.profileSettingDTO.selections[0].name)
    }
}
