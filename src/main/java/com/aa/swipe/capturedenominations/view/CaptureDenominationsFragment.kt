/*
 * Shows the denomination capture step of the create-user flow and links it to a picker activity.
 * The layout is bound to the activity-scoped denominations view model, and the fragment reacts to
 * that model and to CreateUserViewModel. A ShowDenominationsList command opens the picker with the
 * current choices. The picker's result comes back as a NewDenominationsSelected action. Once the
 * denominations model reaches Success, the fragment moves the create-user state machine on.
 */
package com.aa.swipe.capturedenominations.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.capturedenominations.model.CaptureDenominationsAction
import com.aa.swipe.capturedenominations.model.CaptureDenominationsCommand
import com.aa.swipe.capturedenominations.model.CaptureDenominationsState
import com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureDenominationsBinding
import com.aa.swipe.mvi.view.MviFragment
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaptureDenominationsFragment : MviFragment() {

    companion object {
        fun createFragment(): CaptureDenominationsFragment = CaptureDenominationsFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view objects once
     * its view is gone.
     */
    private var binding: CaptureDenominationsBinding? = null
    /**
     * Also passed to the picker as its themeType.
     */
    private val TAG: String = "CaptureDenominationsFragment"

    /**
     * Activity-scoped, so this instance is shared with the host activity and outlives a recreated
     * fragment view.
     */
    private val denominationsViewModel: CaptureDenominationsViewModel by activityViewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Both models are listed, so handleState and handleCommand may get values from either one;
     * both handlers check the type before acting.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(
        denominationsViewModel,
        createUserViewModel,
    )

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureDenominationsCommand.ShowDenominationsList -> {
                // The current selection is passed by name as the preselected values; any option
                // whose name is null is dropped by mapNotNull.
                val intent = SelectProfileSettingActivity.createIntent(
                    requireContext(),
                    false,
                    command.profileSetting,
                    command.profileSetting.options,
                    command.selectedDenominations.mapNotNull { it.name },
                    getString(R.string.ad_select),
                    showDone = true,
                    selectionColor = R.color.capture_profile_selection_black_shadow,
                    themeType = TAG,
                    customTag = "CaptureDenominationsActivity",
                )
                // The transition override runs right after launch, so the picker slides up from
                // the bottom.
                selectResult.launch(intent)
                requireActivity()
                    .overridePendingTransition(
                        R.anim.slide_anim_down_to_top,
                        R.anim.no_anim,
                    )
            }
        }
    }

    /**
     * Registered while the property is initialized, before the fragment is created, as the
     * Activity Result API requires.
     */
    private val selectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSelectResult(result)
        }

    override fun handleState(state: MviState) {
        // Every other state is ignored here; the layout reads state through data binding.
        if (state is CaptureDenominationsState.Success) {
            // Load the next step in the create user VM state machine
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    private fun onSelectResult(result: ActivityResult) {
        // A cancelled picker, or any code other than RESULT_OK, leaves the selection unchanged.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data ?: return
        // A missing extra becomes an empty list and is still dispatched. For example, an OK result
        // without "PICKER_LIST" sends NewDenominationsSelected(emptyList()), which clears the
        // selection.
        val newDenominations = data.getParcelableArrayListExtra<ProfileSettingOption>(
            "PICKER_LIST",
        )
            ?: emptyList()
        denominationsViewModel.dispatch(
            CaptureDenominationsAction.NewDenominationsSelected(
                newDenominations,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val _binding = DataBindingUtil.inflate<CaptureDenominationsBinding>(
            inflater,
            R.layout.capture_denominations,
            container,
            false,
        )
        // Tying bindings to the view lifecycle makes observed values update the layout only while
        // the view exists.
        _binding.lifecycleOwner = viewLifecycleOwner
        binding = _binding
        _binding.viewmodel = denominationsViewModel
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
