/*
 * Shows the roots capture step inside the create-user flow, using a roots view model and a
 * create-user view model that are both scoped to the host activity. A ShowRootsList command opens
 * the profile-setting picker with the current roots preselected. An OK result from the picker
 * comes back as a NewRootsSelected action on the roots view model. A Skip command and a Success
 * state both move the create-user flow to its next step. A SavingRoots state dismisses the
 * keyboard.
 */
package com.aa.swipe.captureroots.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.captureroots.model.CaptureRootsAction
import com.aa.swipe.captureroots.model.CaptureRootsCommand
import com.aa.swipe.captureroots.model.CaptureRootsState
import com.aa.swipe.captureroots.vm.CaptureRootsViewModel
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureRootsBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity

class CaptureRootsFragment : RootsCaptureFragmentBase() {
    companion object {
        fun newInstance(): CaptureRootsFragment {
            return CaptureRootsFragment()
        }
    }

    override val screenName: String
        get() = TAG
    override fun getViewModels(): List<MviViewModel<*>> = listOf(rootsViewModel, createUserViewModel)

    private val TAG: String = "CaptureRootsFragment"
    private lateinit var binding: CaptureRootsBinding
    /**
     * Activity scope lets these view models outlive this fragment and be shared with other
     * fragments of the same activity.
     */
    val rootsViewModel by activityViewModels<CaptureRootsViewModel>()
    private val createUserViewModel by activityViewModels<CreateUserViewModel>()

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires. Non-OK results and OK results without data are dropped; a
     * missing "PICKER_LIST" extra still dispatches an empty list.
     */
    private val selectResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val options = data.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST") ?: emptyList()
                rootsViewModel.dispatch(
                    CaptureRootsAction.NewRootsSelected(options)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.capture_roots, container, false)
        // Ties binding observation to the view lifecycle, which can end before the fragment itself
        // does.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = rootsViewModel
        return binding.root
    }
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureRootsCommand.ShowRootsList -> {
                // Preselection is passed by name, so roots whose name is null are left out.
                val intent = SelectProfileSettingActivity.createIntent(
                    context = requireContext(),
                    showOnMyProfileVisibility = false,
                    profileSetting = command.profileSetting,
                    allProfileOptions = command.profileSetting.options,
                    selectedOptions = command.selectedRoots.mapNotNull { it.name },
                    customSubheader = resources.getString(R.string.roots_capture_empty_state_sheet_header),
                    customTag = "CaptureRootsActivity"
                )

                selectResult.launch(intent)
                // Called right after launching, so the picker opens with the slide animations.
                requireActivity().overridePendingTransition(
                    R.anim.picker_slide_in,
                    R.anim.picker_slide_out
                )
            }
            is CaptureRootsCommand.Skip -> {
                // Skipping advances the create-user flow in the same way a successful save does.
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }

            else -> { }
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureRootsState.SavingRoots -> {
                (activity as? BaseSwipeActivity)?.dismissKeyboard(binding.root.windowToken)
            }

            is CaptureRootsState.Success -> {
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }

            else -> { }
        }
    }
}
