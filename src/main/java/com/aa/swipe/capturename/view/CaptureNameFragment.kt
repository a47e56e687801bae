/*
 * Drives a name-entry screen: a fragment-scoped CaptureNameViewModel validates the typed name, and
 * success tells an activity-scoped CreateUserViewModel to load the next step. A
 * GetNameForValidation command makes the fragment read the text field and send it back as a
 * ValidateNameAction, so the name reaches the view model only on request. States then dismiss the
 * keyboard, show or clear the field's error, or advance the flow. The lateinit binding is set in
 * onCreateView, so handling a command or state that touches it before then throws.
 */
package com.aa.swipe.capturename.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturename.model.CaptureNameAction
import com.aa.swipe.capturename.model.CaptureNameCommand
import com.aa.swipe.capturename.model.CaptureNameState
import com.aa.swipe.capturename.viewmodel.CaptureNameViewModel
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureNameBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

class CaptureNameFragment : NameFragmentBase() {

    private lateinit var binding: CaptureNameBinding
    private val TAG = "CaptureNameFragment"
    /**
     * Activity scope shares this instance with the activity and any other fragment using
     * activityViewModels, so LoadNextStep reaches the surrounding create-user flow.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    val captureNameViewModel: CaptureNameViewModel by viewModels()

    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(captureNameViewModel)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureNameCommand.GetNameForValidation -> {
                // A null text dispatches nothing, so validation never starts.
                binding.name.text?.let {
                    captureNameViewModel.dispatch(CaptureNameAction.ValidateNameAction(it.toString()))
                }
            }
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureNameState.Success -> {
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
            is CaptureNameState.Validating -> {
                (activity as? BaseSwipeActivity)?.dismissKeyboard(binding.root.windowToken)
            }
            is CaptureNameState.Error -> {
                binding.nameWrapper.error = state.errorText
            }
            is CaptureNameState.Loaded -> {
                // Clears any error message left by an earlier Error state.
                binding.nameWrapper.error = null
            }
        }
    }

    override val screenName: String get() = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.capture_name, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = captureNameViewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen starts again from the Loaded state.
        captureNameViewModel.resetToLoaded()
    }
}
