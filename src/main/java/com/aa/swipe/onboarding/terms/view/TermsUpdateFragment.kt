/*
 * The fragment binds its own UpdateTermsViewModel into the layout and starts the terms fetch when
 * the view is created. Commands from that view model go to handleCommand. AdvanceOnboarding is
 * passed on to the activity-wide CreateUserViewModel, which moves the onboarding flow.
 * ShowRetryDialog sends RetryFetchingTermsUpdates back to the terms view model once the member
 * taps OK.
 */
package com.aa.swipe.onboarding.terms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.terms.model.UpdateTermsAction
import com.aa.swipe.onboarding.terms.model.UpdateTermsCommand
import com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel
import com.elvodex.databinding.TermsBinding

/**
 * The terms-update step (CreateUserState.TermsUpdateState): the updated terms are fetched and shown;
 * agreeing (the layout's button) sends the consent and the flow goes on; a failed request offers a retry.
 */
class TermsUpdateFragment : InjectableTermsFragment() {

    companion object {
        fun newInstance() = TermsUpdateFragment()
    }

    /**
     * Also serves as screenName, so the screen is reported under this fixed string.
     */
    private val TAG = "TermsUpdateFragment"
    val updateTermsViewModel: UpdateTermsViewModel by viewModels()
    /**
     * Scoped to the activity, so LoadNextStep reaches the same CreateUserViewModel instance that
     * the hosting activity and the other onboarding steps share.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override val screenName: String get() = TAG

    /**
     * Only the terms view model is listed; CreateUserViewModel is only dispatched to from here.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(updateTermsViewModel)

    override fun handleCommand(command: MviCommand) {
        // Used as a statement over MviCommand, so any other command is ignored.
        when (command) {
            is UpdateTermsCommand.AdvanceOnboarding -> createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            is UpdateTermsCommand.ShowRetryDialog -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.generic_error_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    updateTermsViewModel.dispatch(UpdateTermsAction.RetryFetchingTermsUpdates)
                }
                .show()
        }
    }

    /**
     * A new dialog is built for every ShowRetryDialog; setCancelable(false) makes OK, and with it
     * a retry, the only way to close it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TermsBinding>(inflater, R.layout.fragment_update_terms, container, false)
        // Ties bound observable data to the view's lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(updateTermsViewModel)
        // Runs on every onCreateView, so recreating the view, for example on returning from the
        // back stack, fetches the terms again.
        updateTermsViewModel.fetchTermsUpdates()
        return binding.root
    }
}
