/*
 * Shows the consent prompt through data binding to ConsentPromptViewModel and turns its commands
 * into navigation. Accept All advances the activity's CreateUserViewModel at once. Personalize
 * launches ConsentActivity and advances only when it returns RESULT_OK. A save error shows a
 * dialog and leaves the member on this step. Injection runs in onAttach, before any view is
 * created.
 */
package com.aa.swipe.captureconsent.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.captureconsent.model.ConsentPromptCommand
import com.aa.swipe.captureconsent.viewmodel.ConsentPromptViewModel
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.core.BaseScreen
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.databinding.CaptureConsentBinding

/**
 * The onboarding's consent step: the member accepts every consent, or personalizes them on the consent screen;
 * either way the flow goes on to its next step once the choice is saved.
 */
class ConsentFragment : BaseScreen() {

    private val TAG = "ConsentFragment"

    override val screenName: String get() = TAG

    val viewModel: ConsentPromptViewModel by viewModels()

    /** Activity-scoped, so it is the flow the host runs; LoadNextStep advances it. */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /** The consent screen answers RESULT_OK once the personalized choices are saved. */
    private val personalize = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
    }

    /**
     * Only the prompt's view model is listed; CreateUserViewModel is driven through dispatch
     * alone.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs right after super.onAttach and before onCreateView, so injected fields are set
        // before the layout binds the view model.
        inject()
    }

    /**
     * The generated component is cast to ConsentCaptureInjector; a component that does not
     * implement it throws ClassCastException.
     */
    override fun inject() {
        (generatedComponent() as ConsentCaptureInjector).injectConsent(this)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConsentPromptCommand.LoadNextOnboardingState -> createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            is ConsentPromptCommand.PersonalizeChoices -> personalize.launch(ConsentActivity.createIntent(requireContext()))
            is ConsentPromptCommand.ShowErrorDialog -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.unable_to_save_consent_title)
                .setMessage(R.string.unable_to_save_consent_message)
                .setPositiveButton(R.string.got_it, null)
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CaptureConsentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // With the view lifecycle as owner, LiveData in the layout updates only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        fun newInstance(): ConsentFragment = ConsentFragment()
    }
}
