/*
 * Shows a bottom sheet that lists report categories for one message and reacts to a view model's
 * output. The companion show() sets the user name, message identifier and message before the sheet
 * is shown. onCreateView binds the identifier, onViewCreated installs the list adapter, and
 * onStart asks MessageModerationViewModel to load categories. handleState fills the list from
 * MessageModerationState. handleCommand closes the sheet on ClosePage, may show a toast, and may
 * notify the parent's GroupSpaceViewModel. Back presses go to the view model rather than closing
 * the sheet directly.
 */
package com.aa.swipe.communities.ui.space.messagemoderation

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ThemeResolver
import com.aa.swipe.communities.ui.space.BaseBottomSheetDialogFragment
import com.aa.swipe.communities.ui.space.GroupSpaceAction
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.ToastView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elvodex.databinding.MessageReportBinding
import com.sendbird.android.message.BaseMessage

class MessageModerationDialogFragment: BaseBottomSheetDialogFragment() {

  override fun getDialogTheme(): Int = R.style.ModerationTheme

  override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

  override val viewModels: List<MviViewModel<*>>
    get() = listOf(rmViewModel, gsViewModel)

  private val rmViewModel by viewModels<MessageModerationViewModel>()
  /**
   * Scoped to the parent fragment so the close event reaches the group space screen's shared
   * instance; requireParentFragment throws if the sheet was not shown from a child fragment
   * manager.
   */
  private val gsViewModel by viewModels<GroupSpaceViewModel>(ownerProducer = { requireParentFragment() })
  private lateinit var binding: MessageReportBinding
  private var userName: String = ""
  private lateinit var identifier: ModeratedMessageIdentifier
  private lateinit var baseMessage: BaseMessage

  override fun handleCommand(command: MviCommand) {
    when (command) {
      is MessageModerationCommand.ClosePage -> {
        // No toast appears when message is null; the success icon is passed only when
        // reportSuccess is true, and 0 is passed otherwise.
        command.message?.let {
          val activity = requireActivity()
          ToastView.makeText(activity, it, 2500, if (command.reportSuccess) R.drawable.alert_success_notif else 0).show(activity)
        }
        dismiss()
        // Only a close caused by the back button notifies the group space, passing the message
        // that show() set.
        if (command.backPressed) {
          gsViewModel.dispatch(GroupSpaceAction.MessageModerationCloseButtonTapped(baseMessage))
        }
      }
    }
  }

  override fun handleState(state: MviState) {
    // States from the other view model, or of any other type, are ignored.
    val state = state as? MessageModerationState ?: return
    if (!state.reportCategories.isNullOrEmpty()) {
      (binding.messageReportItems.adapter as? MessageModerationAdapter)?.let { adapter ->
        // Only fill the list once, on first load
        if (adapter.itemCount == 0) {
          adapter.submitList(state.reportCategories)
        }
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = object : BottomSheetDialog(requireContext(), R.style.ModerationTheme) {
      override fun onBackPressed() {
        // Not calling super keeps back from dismissing the sheet here; closing is left to the view
        // model's handling of ClosePressed.
        rmViewModel.dispatch(MessageModerationAction.ClosePressed)
      }
    }
    dialog.setCanceledOnTouchOutside(true)
    dialog.behavior.apply {
      isHideable = true
      // The sheet opens fully expanded rather than at peek height, and isHideable lets it be
      // dragged away.
      state = BottomSheetBehavior.STATE_EXPANDED
    }
    dialog.dismissWithAnimation = true
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.message_moderation_dialog_layout, container, false)
    if (::identifier.isInitialized) binding.moderatedMessageIdentifier = identifier else dismiss()
    binding.reportMessageViewModel = rmViewModel
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    val ctx = requireContext()
    // onStart runs each time the sheet becomes visible, so categories can load more than once;
    // handleState fills the adapter only while it is empty.
    rmViewModel.loadCategories(ThemeResolver.resolveResourceId(ctx, R.attr.app_theme_palette_type), userName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.setGravity(Gravity.BOTTOM)
    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

    val messageReportItems = binding.messageReportItems

    val itemLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    messageReportItems.layoutManager = itemLayoutManager
    // Until this adapter is set, handleState finds no MessageModerationAdapter and skips the
    // update.
    MessageModerationAdapter(this, rmViewModel).let { adapter ->
      messageReportItems.adapter = adapter
    }
  }

  companion object {
    const val FRAGMENT_TAG = "MessageModerationDialogFragment"

    fun show(
        userName: String,
        identifier: ModeratedMessageIdentifier,
        fragmentManager: FragmentManager,
        baseMessage: BaseMessage
    ) {
      // identifier and baseMessage are lateinit, so they must be set here before show();
      // onCreateView and the ClosePage handler read them.
      // A sheet that the system recreates without them closes.
      MessageModerationDialogFragment().apply {
        this.userName = userName
        this.identifier = identifier
        this.baseMessage = baseMessage
      }.show(fragmentManager, FRAGMENT_TAG)
    }
  }
}
