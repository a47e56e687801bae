/*
 * Runs the email-capture onboarding screen for both new and existing members, choosing between
 * them with a boolean argument set by newInstance. The view inflates a data-bound layout bound to
 * a fragment-scoped CaptureEmailViewModel, which onViewCreated initializes with that flag,
 * localized texts, the device country and the current time. When that model reaches Success, new
 * members see the consent dialog, while existing members advance at once. Advancing always means
 * dispatching LoadNextStep to the activity-scoped CreateUserViewModel, which this fragment shares
 * with its host activity; a LoadNextOnboardingState command advances the same way.
 */
package com.aa.swipe.captureemail.view

import com.aa.swipe.core.BaseScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.mvi.lazy.TaggedViewModelLazy
import com.aa.swipe.R
import com.aa.swipe.captureemail.model.CaptureEmailCommand
import com.aa.swipe.captureemail.model.CaptureEmailState
import com.aa.swipe.captureemail.viewmodel.CaptureEmailViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureEmailBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import java.util.Date

/**
 * Captures a user's email address and their consent to receive communications.
 */
class CaptureEmailFragment : BaseScreen() {
    /**
     * Activity-scoped, so LoadNextStep reaches the create-user model held by the host activity
     * rather than a copy owned by this fragment.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    // Fragment-scoped view model wrapped together with a tag
    private val captureEmailViewModel: CaptureEmailViewModel by TaggedViewModelLazy(
        "CaptureEmailFragment",
        viewModels<CaptureEmailViewModel>(ownerProducer = { this }),
    )

    /**
     * Only the capture-email model is listed; the create-user model is used here just to dispatch
     * actions.
     */
    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(captureEmailViewModel)
    }

    private lateinit var binding: CaptureEmailBinding
    /**
     * Evaluated on first use, after arguments are set; with no arguments or no flag, the
     * existing-member tag is used.
     */
    private val TAG: String by lazy {
        val isNewUser = arguments?.getBoolean(NEW_USER) ?: false
        if (isNewUser) {
            "NewMemberCaptureEmailFragment"
        } else {
            "ExistingMemberCaptureEmailFragment"
        }
    }

    companion object {
        /**
         * Bundle key written by newInstance and read by both TAG and onViewCreated.
         */
        private const val NEW_USER = "newuser"

        /**
         * Putting the flag in the arguments bundle instead of a constructor lets it survive the
         * system recreating the fragment.
         */
        fun newInstance(newUser: Boolean): CaptureEmailFragment {
            val bundle = Bundle()
            bundle.putBoolean(NEW_USER, newUser)
            return CaptureEmailFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.capture_email,
                container,
                false,
            )
        binding.root.run {
            binding.apply {
                // The view lifecycle owner lets bound LiveData update the layout and stops those
                // updates once the view is destroyed.
                setLifecycleOwner(viewLifecycleOwner)
                viewModel = captureEmailViewModel
            }
            // Here this is binding.root, returned as the fragment's view.
            return this
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time the view is created. The first configured locale supplies its country
        // code, so en-US gives "US", or an empty string when there is none; currentTime is epoch
        // milliseconds.
        captureEmailViewModel.initialize(
            isNewUser = arguments?.getBoolean(NEW_USER) ?: false,
            defaultSubText =
                resources.getString(
                    com.aa.swipe.R.string.capture_email_opt_in_disclosure_message,
                ),
            defaultErrorMessage = resources.getString(com.aa.swipe.R.string.capture_email_cares_message),
            currentLocale = ConfigurationCompat.getLocales(resources.configuration).get(0)?.country ?: "",
            currentTime = Date().time,
        )
    }

    override fun handleState(state: MviState) {
        // Other states are ignored here.
        if (state is CaptureEmailState.Success) {
            if (state.isNewUser) {
                CaptureEmailDialog.createDialog(
                    requireContext(),
                    createUserViewModel,
                    captureEmailViewModel,
                ).show()
            } else {
                // Existing members skip the consent dialog and go straight to the next step.
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        // Any other command is ignored.
        if (command is CaptureEmailCommand.LoadNextOnboardingState) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    override fun getLogTag(): String = TAG
}
