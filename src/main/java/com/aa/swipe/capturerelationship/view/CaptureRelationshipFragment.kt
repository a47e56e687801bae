/*
 * Shows relationship options as a radio group and advances the account-creation flow when the step
 * ends. Once its view exists, it asks its own view model to load options. A
 * DisplayRelationshipOptions command then rebuilds the group with one button per option. A Success
 * or Skip state dispatches LoadNextStep to the activity-scoped create-user view model, which
 * outlives this fragment.
 */
package com.aa.swipe.capturerelationship.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturerelationship.model.CaptureRelationshipCommand
import com.aa.swipe.capturerelationship.model.CaptureRelationshipState
import com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureRelationshipBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

class CaptureRelationshipFragment : RelationshipCaptureFragmentBase() {

    override val screenName: String get() = TAG

    private val TAG = "CaptureRelationshipFragment"

    val captureRelationshipViewModel: CaptureRelationshipViewModel by viewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    /**
     * Only the capture view model is listed here; createUserViewModel is used solely to dispatch
     * the next step.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureRelationshipViewModel)

    private lateinit var binding: CaptureRelationshipBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaptureRelationshipBinding.inflate(inflater, container, false)
        // Binding expressions then observe data only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = captureRelationshipViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so options reload when the view is recreated.
        captureRelationshipViewModel.loadRelationshipOptions()
    }

    /**
     * Success and Skip both advance the parent flow; every other state is ignored here.
     */
    override fun handleState(state: MviState) {
        if (state is CaptureRelationshipState.Success) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        } else if (state is CaptureRelationshipState.Skip) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    override fun handleCommand(command: MviCommand) {
        // Commands other than DisplayRelationshipOptions are ignored.
        when (command) {
            is CaptureRelationshipCommand.DisplayRelationshipOptions -> showRelationshipOptions(
                command.options
            )
        }
    }

    fun showRelationshipOptions(relationshipOptions: List<ProfileSettingOption>) {
        // Clearing first stops a repeated command from duplicating buttons.
        binding.captureRelationshipRadioGroup.removeAllViews()
        relationshipOptions.forEach { relationShipOption ->
            binding.captureRelationshipRadioGroup.addView(createRelationshipButton(relationShipOption))
        }
        // Set the top margin of each radio button in the group.
        val verticalMarginPx = resources.getDimension(R.dimen.margin_small)
        // The pixel dimension is truncated to whole pixels.
        val margin = verticalMarginPx.toInt()
        binding.captureRelationshipRadioGroup.children.forEach {
            // Margins are set after adding, since the group assigns layout params on addView;
            // children without margin params are skipped.
            val layoutParam = it.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParam?.setMargins(0, margin, 0, 0)
        }

    }

    fun createRelationshipButton(relationShipOption: ProfileSettingOption): RadioButton {
        // Inflating with a null parent leaves the root's params unused; the radio group supplies
        // defaults on add.
        val layout =
            LayoutInflater.from(context).inflate(R.layout.radio_button_view, null)
        // Throws if the inflated layout lacks radioButtonView.
        val button = layout.findViewById<RadioButton>(R.id.radioButtonView)!!
        // Colours are applied only while a context is available.
        this.context?.let { context ->
            with(button) {
                setTextColor(ContextCompat.getColor(context, R.color.radio_button_text_color))
                setButtonTintList(ContextCompat.getColorStateList(context, R.color.radio_button_tint))

            }
        }
        button.text = relationShipOption.name
        // Using the option value as the view id makes the group's checked id equal that value; a
        // null value keeps the inflated id.
        relationShipOption.value?.let { button.id = it }
        // Together with END ellipsizing, long names stay on one line with a trailing ellipsis.
        button.maxLines = 1
        button.ellipsize = TextUtils.TruncateAt.END
        return button
    }
}
