/*
 * Shows a radio group for the seeking gender and turns each check change into a GenderSelected
 * action on this fragment's own view model. The gender passed into newInstance is used to seed
 * that view model. Only a Success state from that view model is acted on. It asks the
 * activity-scoped create-user view model to load the next step, so this screen hands control back
 * to the shared create-user flow.
 */
package com.aa.swipe.captureseeking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.captureseeking.model.CaptureSeekingAction
import com.aa.swipe.captureseeking.model.CaptureSeekingState
import com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureSeekingFragmentBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender

class CaptureSeekingFragment : SeekingCaptureFragmentBase() {

    companion object {
        private const val ARG_SEEKING = "argSeeking"
        fun newInstance(seekGender: Gender): CaptureSeekingFragment {
            return CaptureSeekingFragment().apply {
                arguments = Bundle().apply {
                    // Stored as the gender's int value and read back in onCreateView, with -1 as
                    // the default when the key is absent.
                    putInt(ARG_SEEKING, seekGender.value)
                }
            }
        }
    }

    private val TAG = "CaptureSeekingFragment"
    val captureSeekingViewModel: CaptureSeekingViewModel by viewModels()
    /**
     * Scoped to the host activity, so the next-step request reaches the shared create-user flow
     * rather than only this fragment.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    private lateinit var binding: CaptureSeekingFragmentBinding
    override fun getViewModels() = listOf(captureSeekingViewModel)

    /**
     * Other states are ignored here, since the layout is bound to the view model through data
     * binding.
     */
    override fun handleState(state: MviState) {
        if (state is CaptureSeekingState.Success) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    override val screenName: String get() = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.capture_seeking_fragment, container, false)
        // Lets bound LiveData follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = captureSeekingViewModel
        binding.captureSeekingGenderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.captureSeekingMaleRadioButton -> {
                    captureSeekingViewModel.dispatch(
                        CaptureSeekingAction.GenderSelected(
                            Gender.MALE
                        )
                    )
                }
                R.id.captureSeekingFemaleRadioButton -> {
                    captureSeekingViewModel.dispatch(
                        CaptureSeekingAction.GenderSelected(
                            Gender.FEMALE
                        )
                    )
                }
                else -> {
                    // Any other id, including -1 when the group is cleared, is treated as BOTH.
                    captureSeekingViewModel.dispatch(
                        CaptureSeekingAction.GenderSelected(
                            Gender.BOTH
                        )
                    )
                }
            }
        }
        // Runs after the listener is attached. It passes null when the fragment has no arguments
        // and -1 when the key is missing.
        captureSeekingViewModel.selectGenderFromInt(arguments?.getInt(ARG_SEEKING, -1))
        return binding.root
    }
}
