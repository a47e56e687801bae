/*
 * Shows the email verification code screen as one step of account creation, built in Compose
 * inside a fragment. newInstance packs the flags and token into the arguments, and onCreate reads
 * them back and passes them to the screen's view model through setup. onCreateView builds the
 * Compose content and tracks two pieces of the screen state: the focused digit index, which moves
 * focus, and the entered code, which hides the keyboard once it is full. handleCommand maps the
 * screen's commands onto actions of the activity-scoped create-user view model, or opens a help
 * page. The focus handles are captured during composition and read later by the effect helpers.
 */
package com.aa.swipe.captureemailverification.view

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationAction
import com.aa.swipe.captureemailverification.model.CaptureEmailVerificationCommand
import com.aa.swipe.captureemailverification.viewmodel.CaptureEmailVerificationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.webview.WebViewActivity
import kotlinx.coroutines.flow.map

class CaptureEmailVerificationFragment : EmailVerificationFragmentBase() {

    private val TAG = "CaptureEmailVerificationFragment"

    /**
     * These three are filled in only when setContent runs, so they stay null or empty before then,
     * and the helpers use safe calls and getOrNull.
     */
    private var keyboardManager: SoftwareKeyboardController? = null
    private var focusManager: FocusManager? = null
    private var focusRequesters: List<FocusRequester> = emptyList()

    /**
     * The create-user view model is scoped to the activity, so this step shares it with the rest
     * of the flow. The verification view model below belongs to this fragment alone.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    val captureEmailVerificationViewModel: CaptureEmailVerificationViewModel by viewModels()

    // Help-center address: base strings, "/hc/", the system language ("en" maps to "en-us") and a page suffix
    private val customerCareUrl: String
        get() =
            getString(R.string.captureemailverificationcodeletter_7) +
                getString(R.string.examplecarecenterurl) + "/hc/" +
                (if (Resources.getSystem().configuration.locale.language == "en") "en-us" else Resources.getSystem().configuration.locale.language) +
                getString(R.string.us)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureEmailVerificationCommand.ReturnToCaptureEmail -> {
                // Going back reloads the email step with an EmailState built from false.
                createUserViewModel.dispatch(CreateUserAction.LoadAnyPreviousStep(CreateUserState.EmailState(false)))
            }

            is CaptureEmailVerificationCommand.ShowCustomerCarePage -> {
                // A detached fragment has no context, and in that case the command is dropped.
                context?.let {
                    startActivity(WebViewActivity.createIntent(it, null, customerCareUrl, true, false))
                }
            }

            is CaptureEmailVerificationCommand.Skip -> {
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }

            is CaptureEmailVerificationCommand.Continue -> {
                // When two-factor auth is required, the flow finishes the SMS step and carries
                // isNewUser along; otherwise it simply moves to the next step.
                if (command.requiredTwoFactorAuth) {
                    createUserViewModel.dispatch(CreateUserAction.SmsAuthFinished(command.isNewUser))
                } else {
                    createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
                }
            }
            else -> {}
        }
    }

    override fun getViewModels(): List<MviViewModel<out MviState>> =
            listOf(
                createUserViewModel,
                captureEmailVerificationViewModel
            )

    override val screenName: String get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to false and an empty string. A null token stored by
        // newInstance is also read back as an empty string.
        val isNewUser = arguments?.getBoolean(IS_NEW_USER) ?: false
        val isSkippable = arguments?.getBoolean(IS_SKIPPABLE) ?: false
        val compositeAuthToken = arguments?.getString(COMPOSITE_AUTH_TOKEN) ?: String()
        captureEmailVerificationViewModel.setup(isNewUser, isSkippable, compositeAuthToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, which ties it to
            // the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps the same six requesters across recompositions. ScreenRoot
                // receives these same six requesters.
                focusRequesters = remember { List(6) { FocusRequester() } }
                focusManager = LocalFocusManager.current
                keyboardManager = LocalSoftwareKeyboardController.current

                // The collected value starts as null until the state emits, and focusedIndexEffect
                // ignores null.
                val focusedIndexState =
                    captureEmailVerificationViewModel.state.map { it.focusedIndex }.collectAsState(null)
                // This effect is keyed on the index value, so it runs again each time the index
                // changes. For example, going from 1 to 2 focuses requester 2.
                LaunchedEffect(focusedIndexState.value) {
                    focusedIndexEffect(focusedIndexState, this@CaptureEmailVerificationFragment)
                }
                val currCodeState = captureEmailVerificationViewModel.state.map { it.code }.collectAsState(null)
                LaunchedEffect(currCodeState.value) {
                    codeEffect(currCodeState, this@CaptureEmailVerificationFragment)
                }

                ScreenRoot(captureEmailVerificationViewModel, focusRequesters)
            }
        }
    }

    /** Moves the focus (and the keyboard) to the digit field the state names. */
    private fun focusedIndexEffect(focusedIndexState: State<Int?>, fragment: CaptureEmailVerificationFragment) {
        // An index outside 0..5 makes getOrNull return null, so nothing is focused.
        focusedIndexState.value?.let { fragment.focusRequesters.getOrNull(it)?.requestFocus() }
    }

    /** A complete code closes the keyboard and clears the focus. */
    private fun codeEffect(codeState: State<List<Int?>?>, fragment: CaptureEmailVerificationFragment) {
        // The code counts as complete only when the list exists and has no null entry, so [1, 2,
        // null, 4, 5, 6] does nothing. An empty list also passes, because all() is true on an
        // empty list.
        if (codeState.value?.all { it != null } == true) {
            fragment.keyboardManager?.hide()
            fragment.focusManager?.clearFocus()
        }
    }

    override fun onPause() {
        // The view model is told about the pause before the base class handles it.
        captureEmailVerificationViewModel.dispatch(CaptureEmailVerificationAction.Paused)
        super.onPause()
    }

    companion object {
        private const val IS_NEW_USER = "isNewUser"
        private const val IS_SKIPPABLE = "isSkippable"
        private const val COMPOSITE_AUTH_TOKEN = "compositeAuthToken"
        /**
         * Builds the fragment with its arguments set, so that onCreate can read them. The token
         * defaults to null.
         */
        fun newInstance(
            isNewUser: Boolean,
            isSkippable: Boolean,
            compositeAccessToken: String? = null
        ): CaptureEmailVerificationFragment =
            CaptureEmailVerificationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_NEW_USER, isNewUser)
                    putBoolean(IS_SKIPPABLE, isSkippable)
                    putString(COMPOSITE_AUTH_TOKEN, compositeAccessToken)
                }
            }
    }
}
