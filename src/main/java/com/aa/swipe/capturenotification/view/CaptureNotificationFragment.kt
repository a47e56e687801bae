/*
 * Shows the notification-permission step of user creation and links its own view model to the
 * activity-scoped CreateUserViewModel. The permission launcher is created in onCreate and the
 * layout is bound to the screen's view model. Commands either open the permission request or
 * advance user creation by dispatching LoadNextStep. On each resume the fragment reports
 * NotificationsAccepted if posting is already allowed.
 */
package com.aa.swipe.capturenotification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationAction
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationCommand
import com.aa.swipe.capturenotification.viewmodel.CaptureNotificationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.NotificationCaptureBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.notify.NotifyClientLauncher

class CaptureNotificationFragment : NotificationFragmentBase() {

    private val TAG = "CaptureNotificationFragment"

    override val screenName: String get() = TAG
    /**
     * Must be assigned before onCreate runs, because reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notifyClient: NotificationClient
    private lateinit var notifyClientLauncher: NotifyClientLauncher

    val viewModel: CaptureNotificationViewModel by viewModels()

    /**
     * Because this is activity-scoped, the same instance is shared with any other fragment in the
     * same activity.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel, createUserViewModel)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureNotificationCommand.LeavePage -> createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            is CaptureNotificationCommand.DisplayNotificationPermission -> notifyClientLauncher.launch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is created in onCreate, so it exists before any
        // DisplayNotificationPermission command needs it.
        notifyClientLauncher = notifyClient.requestPostNotificationPermission(requireActivity(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<NotificationCaptureBinding>(
            inflater,
            R.layout.notification_capture,
            container,
            false)
        binding.setNotificationViewModel(viewModel)
        // Uses the view lifecycle so the bound views update only while the view exists.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, including the return from the permission prompt. When
        // posting is allowed, NotificationsAccepted is dispatched again on each resume.
        if (notifyClient.canPostNotifications(requireActivity()))
            viewModel.dispatch(CaptureNotificationAction.NotificationsAccepted)
    }

    companion object {
        fun create(): CaptureNotificationFragment = CaptureNotificationFragment()
    }
}
