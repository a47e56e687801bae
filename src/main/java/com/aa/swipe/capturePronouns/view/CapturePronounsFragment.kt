/*
 * Shows the pronoun capture step of account creation and connects it to a pronoun picker screen.
 * The pronouns view model sends a command to open the picker, and the chosen options come back
 * through an activity result and are dispatched to it as a new selection. A skip command or a
 * Success state moves the flow on through the shared create-user view model. The view model's data
 * is loaded in `onCreate`, before any view exists.
 */
package com.aa.swipe.capturePronouns.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.capturePronouns.model.CapturePronounsAction
import com.aa.swipe.capturePronouns.model.CapturePronounsCommand
import com.aa.swipe.capturePronouns.model.CapturePronounsState
import com.aa.swipe.capturePronouns.vm.CapturePronounsViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CapturePronounsBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.mvi.view.MviFragment

/**
 * Pronouns fragment for create user flow
 */
class CapturePronounsFragment : MviFragment() {

    private lateinit var binding: CapturePronounsBinding

    /**
     * Both view models are activity-scoped, so they are shared with other fragments of the hosting
     * activity.
     */
    val pronounsViewModel: CapturePronounsViewModel by activityViewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    private val TAG = "CapturePronounsFragment"

    /**
     * Registered as a field initializer so it exists before the fragment is created. A result
     * other than RESULT_OK is ignored, and a missing list extra is sent on as an empty selection.
     */
    private val selectResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data
        if (data != null) {
            val pronouns =
                data.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST")
                    ?: listOf()

            pronounsViewModel.dispatch(
                CapturePronounsAction.NewPronounSelected(pronouns))
        }
    }

    /**
     * Returns both view models, the pronouns one and the create-user one.
     */
    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(pronounsViewModel, createUserViewModel)
    }

    fun loadNextStep() {
        createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
    }

    override fun handleCommand(command: MviCommand) {

        // Passes the names of the currently selected pronouns so the picker can mark them; options
        // without a name are dropped.
        if (command is CapturePronounsCommand.ShowPronounsList) {

            val intent =
                SelectProfileSettingActivity.createIntent(
                    requireContext(),
                    false,
                    command.profileSetting,
                    command.profileSetting.options,
                    selectedOptions = command.selectedPronouns.mapNotNull { it.name },
                    customTag = TAG
                )
            selectResult.launch(intent)
            // Runs right after launching, so the picker opens with this fade and slide animation.
            requireActivity().overridePendingTransition(R.anim.fade_in_quick, R.anim.slide_out_left)
        } else if (command is CapturePronounsCommand.SkipPronouns) {
            loadNextStep()
        }
    }

    /**
     * Reads `binding`, so it needs the view to have been created first.
     */
    override fun handleState(state: MviState) {
        if (state is CapturePronounsState.SavingPronouns) {
            (activity as? BaseSwipeActivity)?.dismissKeyboard(binding.root.windowToken)
        } else if (state is CapturePronounsState.Success) {
            loadNextStep()
        }
    }

    override fun getLogTag() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once for each fragment instance, not on every view recreation.
        pronounsViewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<CapturePronounsBinding>(
            inflater,
            R.layout.capture_pronouns,
            container,
            false
        )

        // Lets the layout's bindings follow the view lifecycle, not the fragment's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        this.binding = binding

        binding.viewmodel = pronounsViewModel

        return binding.root
    }

    companion object
}
