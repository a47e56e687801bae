/*
 * Shows a community member's details page backed by CommunitiesUserDetailsViewModel, draws the
 * profile picture from state and turns view-model commands into bottom-anchored dialogs, a report
 * dialog and a toast. The companion create sets the user and optional message before the fragment
 * is added, and onStart then binds that user to the view model or pops the page if none was set.
 * The block prompt and confirmation dialog live in fields, so a second request while one is still
 * showing is ignored, and CloseDialogs tears down all three dialogs. The back-press callback is
 * enabled only between onResume and onPause.
 */
package com.aa.swipe.communities.ui.userdetails

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels as fragmentViewModels
import androidx.activity.OnBackPressedCallback
import com.aa.swipe.R
import com.elvodex.databinding.BlockUserBinding
import com.elvodex.databinding.CommunitiesUserDetailsLayoutBinding
import com.elvodex.databinding.CommunitiesPrivacyGenericConfirmationDialogBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.ToastView
import com.aa.swipe.user.injection.ReportDialogFragment
import app.community.CommunitiesUser
import io.reactivex.disposables.Disposable
import com.squareup.picasso.Picasso
import com.sendbird.android.message.BaseMessage

class UserDetailsFragment : BaseUserDetailsFragment() {

    companion object {
        /**
         * Also returned as screenName.
         */
        const val globalTag = "CommunitiesUserDetailsFragment"
        private const val reportDialogTag = "ReportDialogFragment"

        /**
         * Sets the fields directly rather than through arguments. user is lateinit and onStart
         * reads it, so an instance not built here closes its page in onStart.
         */
        fun create(user: CommunitiesUser, baseMessage: BaseMessage? = null): UserDetailsFragment {
            val fragment = UserDetailsFragment()
            fragment.user = user
            fragment.message = baseMessage

            return fragment
        }
    }

    /**
     * Set only by create; onStart checks it before use.
     */
    private lateinit var user: CommunitiesUser
    /**
     * Optional; its messageId becomes the report's chat id, or -1 when null.
     */
    private var message: BaseMessage? = null

    private lateinit var binding: CommunitiesUserDetailsLayoutBinding

    private var confirmationDialog: AlertDialog? = null
    private var blockConfirmDialog: AlertDialog? = null
    /**
     * Subscription to the open report dialog's stream; non-null means a report dialog is treated
     * as open.
     */
    private var reportDialogDisposable: Disposable? = null

    val detailsViewModel: CommunitiesUserDetailsViewModel by fragmentViewModels()

    override fun getViewModels(): List<MviViewModel<*>> = listOf(detailsViewModel)

    override val screenName: String
        get() = globalTag

    /**
     * Starts disabled and is switched on in onResume and off in onPause, so back presses pop this
     * page only while it is in the foreground.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            closePage()
        }
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.communities_user_details_layout,
            container,
            false
        )
        binding.userDetailsViewModel = detailsViewModel
        // Lets the layout's bindings observe lifecycle-aware data from the view model.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // An instance not built through create, such as one recreated by the system, has no user,
        // so the page is popped before bindUser would throw.
        if (!::user.isInitialized) {
            closePage()
            return
        }
        detailsViewModel.bindUser(user)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // swallow clicks on the root view
        binding.root.setOnClickListener { }

        // keep the back button below the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // For example, a 63 px top inset and a 48 px margin give a 111 px top margin on the
            // back button.
            val targetSpacing = context?.resources?.getDimensionPixelSize(R.dimen.default_screen_margin) ?: 0
            // The safe cast leaves the margins untouched when the parent does not supply margin
            // params.
            val layoutParams = binding.userDetailsBackButton.layoutParams as? MarginLayoutParams
            layoutParams?.setMargins(
                layoutParams.leftMargin,
                statusBarsInsets.top + targetSpacing,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            v.requestLayout()
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun closePage() {
        parentFragmentManager.popBackStack()
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CommunitiesUserDetailsCommand.ClosePage -> closePage()
            is CommunitiesUserDetailsCommand.ShowBlockConfirmDialog -> showBlockConfirmDialog()
            is CommunitiesUserDetailsCommand.ShowBlockConfirmationDialog -> {
                // The block prompt is closed and cleared before the result dialog opens.
                dismissDialog(blockConfirmDialog)
                blockConfirmDialog = null
                // The cast assumes the view model's current state is CommunitiesUserDetailsState;
                // its name fills the blocked message.
                val state = detailsViewModel.state.value as CommunitiesUserDetailsState
                val blockedMessage = context?.resources?.getString(R.string.community_member_blocked, state.name) ?: ""
                showConfirmationDialog(blockedMessage)
            }
            is CommunitiesUserDetailsCommand.ShowReportDialog -> {
                // The Long message id is converted to Int; -1 is used when there is no message.
                val chatId = message?.messageId?.toInt() ?: -1
                val dialog = ReportDialogFragment.newInstance(
                    command.communitiesUser.userId,
                    false,
                    R.style.ReportDialogTheme,
                    chatId,
                    ReportDialogFragment.defaultOptions()
                )
                // Disposing the earlier subscription means only the newest report dialog feeds
                // reports to the view model.
                reportDialogDisposable?.dispose()
                // Each emitted report is dispatched as UserReportCreated, and stream errors are
                // ignored.
                reportDialogDisposable = dialog
                    .reportStream()
                    .subscribe(
                        { report ->
                            detailsViewModel.dispatch(CommunitiesUserDetailsAction.UserReportCreated(report))
                        },
                        { _ -> }
                    )

                dialog.show(childFragmentManager, reportDialogTag)
            }
            is CommunitiesUserDetailsCommand.ShowReportSentDialog -> {
                // The report dialog is closed before the sent toast appears.
                dismissReportDialog()
                activity?.let {
                    val messageText = context?.resources?.getString(R.string.report_user_sent) ?: ""
                    ToastView.makeText(it, messageText, 2500).show(it)
                }
            }
            is CommunitiesUserDetailsCommand.CloseDialogs -> dismissAllDialogs()
        }
    }

    override fun handleState(state: MviState) {
        state as CommunitiesUserDetailsState
        with(binding) {
            // The tag marks the image as requested, so Picasso loads only once per view even
            // though states keep arriving, and a later state with a different URL does not reload
            // it.
            if (userDetailsIcon.tag == null &&
                !state.profileUrl.isNullOrEmpty()
            ) {
                userDetailsIcon.tag = true
                Picasso
                    .get()
                    .load(state.profileUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(userDetailsIcon)
            } else if (state.profileUrl.isNullOrEmpty() == true) {
                // An empty or null URL resets the placeholder on every state.
                userDetailsIcon.setImageResource(R.drawable.ic_profile_placeholder)
            }
        }
    }

    /**
     * The window exists only after show, so the transparent background, bottom gravity and
     * outside-touch setting are applied afterwards; with outside touches off, the cancel listener
     * fires on back or an explicit cancel.
     */
    fun createDialog(block: () -> AlertDialog.Builder, cancel: DialogInterface.OnCancelListener): AlertDialog {
        val alertDialog = block().setOnCancelListener(cancel).show()
        alertDialog.let {
            it.setCanceledOnTouchOutside(false)
            it.window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setGravity(Gravity.BOTTOM)
            }
        }
        return alertDialog
    }

    /**
     * Accepts null, so callers can pass a field without checking it.
     */
    fun dismissDialog(alertDialog: AlertDialog?) {
        if (alertDialog != null && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    /**
     * Fields are nulled so the next show call builds a fresh dialog.
     */
    fun dismissAllDialogs() {
        dismissDialog(blockConfirmDialog)
        blockConfirmDialog = null
        dismissDialog(confirmationDialog)
        confirmationDialog = null
        dismissReportDialog()
    }

    fun dismissReportDialog() {
        // Does nothing unless a report subscription exists, then disposes it and clears it.
        reportDialogDisposable?.let { disposable ->
            disposable.dispose()
            // childFragmentManager throws when the fragment is not attached, hence the check;
            // dismissAllowingStateLoss also works after state has been saved.
            if (isAdded) {
                val dialog = childFragmentManager.findFragmentByTag(reportDialogTag)
                (dialog as? ReportDialogFragment)?.dismissAllowingStateLoss()
            }
            reportDialogDisposable = null
        }
    }

    fun showBlockConfirmDialog() {
        // A dialog that is still showing blocks a duplicate; a dismissed one is replaced.
        blockConfirmDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val ctx = requireContext()
        val inflater = LayoutInflater.from(ctx)
        // The fragment root is passed only for layout params; the dialog hosts the inflated view.
        val binding = DataBindingUtil.inflate<BlockUserBinding>(
            inflater,
            R.layout.block_user,
            requireView() as ViewGroup,
            false
        )
        binding.userDetailsViewModel = detailsViewModel
        // Gives the layout the id of the user to block.
        binding.blockUserId = user.userId
        binding.lifecycleOwner = this
        blockConfirmDialog = createDialog(
            {
                val builder = AlertDialog.Builder(requireContext())
                builder.setView(binding.root)
            },
            {
                // Cancelling the prompt is reported to the view model as CancelBlockPressed.
                detailsViewModel.dispatch(CommunitiesUserDetailsAction.CancelBlockPressed)
            }
        )
    }

    fun showConfirmationDialog(desc: String) {
        // Same guard as the block prompt, so repeated confirmation commands show one dialog.
        confirmationDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val ctx = requireContext()
        val inflater = LayoutInflater.from(ctx)
        val binding = DataBindingUtil.inflate<CommunitiesPrivacyGenericConfirmationDialogBinding>(
            inflater,
            R.layout.user_details_2,
            requireView() as ViewGroup,
            false
        )
        binding.userDetailsViewModel = detailsViewModel
        // desc is the already formatted text, empty when no context was available.
        binding.setDescription(desc)
        binding.lifecycleOwner = this
        confirmationDialog = createDialog(
            {
                val builder = AlertDialog.Builder(requireContext())
                builder.setView(binding.root)
            },
            {
                // Cancelling is reported as GenericClosePressed.
                detailsViewModel.dispatch(CommunitiesUserDetailsAction.GenericClosePressed)
            }
        )
    }
}
