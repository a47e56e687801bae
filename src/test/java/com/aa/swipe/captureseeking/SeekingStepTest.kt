/*
 * Binds the seeking screen's layout by hand to the capture-seeking view model from the app's
 * providers. It checks that the radio buttons follow the view model's selection and that continue
 * writes the choice into the pending registration. ConfigManager, the backend and the rig are set
 * up in property initializers, in that order, for each test instance. Because the main looper is
 * paused, each dispatch is followed by idle() so the view model's posted work runs.
 * executePendingBindings then pushes the new state into the views.
 */
package com.aa.swipe.captureseeking

import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import backend.Backend
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.auth.OnboardingRig
import com.aa.swipe.captureseeking.model.CaptureSeekingAction
import com.aa.swipe.captureseeking.model.CaptureSeekingState
import com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel
import com.aa.swipe.core.StartupTestApplication
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.domains.profile.model.Gender
import com.elvodex.databinding.CaptureSeekingBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import javax.inject.Provider

/** The seeking step: its screen (binding) shows the view model's choice, and continue stores it for the registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupTestApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SeekingStepTest {
    /**
     * The also block initializes ConfigManager as part of the first property, before the backend
     * and rig below are built.
     */
    private val app = RuntimeEnvironment.getApplication().also {
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
    }
    private val backend = Backend().start()
    private val rig = OnboardingRig(app, backend)

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    @Test
    fun choiceShowsOnTheScreenAndGoesIntoTheRegistration() {
        val providers = mutableMapOf<Class<*>, Provider<ViewModel>>()
        rig.network.app.putViewModelProviders(providers, SavedStateHandle())
        val vm = providers.getValue(CaptureSeekingViewModel::class.java).get() as CaptureSeekingViewModel

        // The layout is inflated through a context wrapped in the app theme, so themed attributes
        // resolve without an activity.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.capture_seeking_fragment, null, false)
        val binding = CaptureSeekingBinding(AppBindingComponent(), root)
        // A set-up ComponentActivity serves as the binding's lifecycle owner.
        binding.lifecycleOwner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        binding.viewModel = vm
        binding.executePendingBindings()
        // Before any action, the woman option is unchecked.
        assertFalse(binding.captureSeekingGenderWomanRadioButton.isChecked)

        vm.dispatch(CaptureSeekingAction.GenderSelected(Gender.FEMALE))
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertTrue(binding.captureSeekingGenderWomanRadioButton.isChecked)
        assertFalse(binding.captureSeekingGenderManRadioButton.isChecked)

        vm.dispatch(CaptureSeekingAction.ContinueCtaSelected)
        shadowOf(Looper.getMainLooper()).idle()
        // Continue must reach Success within one idle of the looper, and the registration then
        // holds the chosen seeking gender.
        assertTrue(vm.state.value is CaptureSeekingState.Success)
        assertEquals(Gender.FEMALE, rig.registerUserUseCase.getCurrentRegistrationDto().seekingGender)
    }
}
