/*
 * One onboarding step that shows its own view model in a data-bound layout and reports back to the
 * shared create-user flow. ShowMyProfileViewModel is scoped to this fragment, while
 * CreateUserViewModel comes from activityViewModels, so dispatching to it reaches the activity's
 * instance. A Submitted state is the only signal this fragment acts on.
 */
package com.aa.swipe.showmyprofile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.core.BaseScreen
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.showmyprofile.model.ShowMyProfileState
import com.aa.swipe.showmyprofile.viewmodel.ShowMyProfileViewModel
import com.elvodex.databinding.ShowMyProfileBinding

/**
 * The onboarding step after a gender identity was picked without a common gender
 * (CreateUserState.ShowMyProfileState): whom the profile is shown to as (men / women); once submitted the
 * flow goes on.
 */
class ShowMyProfileFragment : BaseScreen() {

    private val TAG = "ShowMyProfileFragment"
    val showMyProfileViewModel: ShowMyProfileViewModel by viewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override val screenName: String get() = TAG

    /**
     * Only the step's own view model is listed; CreateUserViewModel is only dispatched to, never
     * observed here.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(showMyProfileViewModel)

    override fun handleState(state: MviState) {
        // Idle needs no code here, because the binding reads loadingVisibility and
        // continueButtonEnabled straight from the state.
        if (state is ShowMyProfileState.Submitted) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ShowMyProfileBinding>(inflater, R.layout.fragment_show_my_profile, container, false)
        // Using the view's lifecycle ties the binding's observed values to the view's lifetime
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(showMyProfileViewModel)
        return binding.root
    }
}
