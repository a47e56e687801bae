/*
 * Binds the gender step's layout to CaptureGenderViewModel and draws its states into the embedded
 * gender view. The states carry the loaded genders and the names of the chosen specific
 * identities. GenderSaved dispatches LoadNextStep on the activity-scoped CreateUserViewModel to
 * move onboarding forward. The genders are requested again each time onCreateView builds the view.
 */
package com.aa.swipe.capturegender.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.databinding.FragmentCaptureGenderBinding

/**
 * The onboarding gender step (CreateUserState.GenderState): the member's own gender, chosen in the
 * layout's CaptureGenderView; continue saves it and, once saved, the flow moves on.
 */
class GenderFragment : GenderFragmentBase() {

    private val TAG = "GenderFragment"
    /**
     * Assigned in onCreateView; a state handled before then would find the binding uninitialized.
     */
    private lateinit var binding: FragmentCaptureGenderBinding
    val captureGenderViewModel: CaptureGenderViewModel by viewModels()
    /**
     * Activity-scoped, so the dispatch reaches the same flow model that other onboarding steps,
     * such as ConsentFragment, also advance.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override val screenName: String get() = TAG

    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureGenderViewModel)

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureGenderState.GendersLoaded ->
                binding.contentCaptureGenderView.bindGenders(state, captureGenderViewModel)
            is CaptureGenderState.GenderIdentitiesReturned ->
                binding.contentCaptureGenderView.setIdentityNames(state.identitityNames)
            is CaptureGenderState.GenderSaved -> createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_gender, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = captureGenderViewModel
        // The custom view gets the view's lifecycle owner, not the fragment's, together with the
        // view model.
        binding.contentCaptureGenderView.bind(viewLifecycleOwner, captureGenderViewModel)
        // Loading starts only after every binding is set, so the states it produces find a ready
        // binding.
        captureGenderViewModel.initGenders(resources)
        return binding.root
    }
}
