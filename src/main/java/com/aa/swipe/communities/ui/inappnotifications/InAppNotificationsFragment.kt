/*
 * Shows a paged list of in-app notifications, forwarding back presses and load results to a view
 * model and reacting to its states and commands. handleState starts one coroutine that feeds the
 * state's paging flow into the adapter, and cancels it when the state carries no flow or the
 * fragment stops. A self-removing pages-updated listener reports whether the list is empty after
 * the first load and again after each hard refresh. The adapter is a lateinit created in
 * onViewCreated, so anything that touches it must run after that point.
 */
package com.aa.swipe.communities.ui.inappnotifications

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceActivity
import com.aa.swipe.communities.utils.CommunityEntryPoint
import com.elvodex.databinding.InAppNotificationsBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InAppNotificationsFragment :
    HiltInAppNotificationsFragment() {

    private lateinit var binding: InAppNotificationsBinding

    private val inAppViewModel: CommunitiesInAppNotificationsViewModel by viewModels()

    private lateinit var notificationAdapter: InAppNotificationsAdapter
    /**
     * A non-null job means a collector is already running; handleState starts one only when this
     * is null, so repeated states do not create duplicate collectors.
     */
    private var pagingDataJob: Job? = null

    // Runs once per load: reports whether the list is empty, then unregisters itself.
    private val onPageInitialLoaded: () -> Unit = {
        if (notificationAdapter.itemCount == 0) {
            inAppViewModel.dispatch(CommunitiesInAppNotificationsAction.DataEmpty)
        } else {
            inAppViewModel.dispatch(CommunitiesInAppNotificationsAction.DataShown)
        }
        detachPageLoadedCallback()
    }

    /**
     * Starts disabled and is switched on in onResume and off in onPause, so back presses are
     * caught only while the fragment is resumed; the view model decides what follows, such as
     * sending ClosePage.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            inAppViewModel.dispatch(CommunitiesInAppNotificationsAction.BackPressed)
        }
    }

    override fun getViewModels(): List<MviViewModel<*>> = listOf(
        inAppViewModel,
    )

    /**
     * Resetting to null lets the next state that carries paging data start a fresh collector.
     */
    fun cancelPagingJob() {
        pagingDataJob?.cancel()
        pagingDataJob = null
    }

    private fun createFormatter(): DateTimeFormatter {
        // Maps each minute to its text; 0 maps to empty, so 9:00 prints as "9", 5 prints as ":05"
        // and 30 prints as ":30".
        val direction30Min = (0L until 60L).associateWith {
            when {
                it == 0L -> ""
                it in 1L..9L -> ":0$it"
                else -> ":$it"
            }
        }
        val is24Hour = DateFormat.is24HourFormat(context)
        // HOUR_OF_DAY runs 0–23 and CLOCK_HOUR_OF_AMPM runs 1–12, so 13:05 prints as "13:05" or as
        // "1:05" followed by the AM/PM text.
        val hour = if (is24Hour) ChronoField.HOUR_OF_DAY else ChronoField.CLOCK_HOUR_OF_AMPM
        return DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
            .appendLiteral(' ')
            .appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NEVER)
            .appendLiteral(" at ")
            .appendValue(hour, 1, 2, SignStyle.NEVER)
            .appendText(ChronoField.MINUTE_OF_HOUR, direction30Min)
            .apply { if (!is24Hour) appendLiteral(' ').appendText(ChronoField.AMPM_OF_DAY, TextStyle.FULL) }
            .toFormatter()
    }

    private fun detachPageLoadedCallback() {
        notificationAdapter.removeOnPagesUpdatedListener(onPageInitialLoaded)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CommunitiesInAppNotificationsCommand.ClosePage -> {
                parentFragmentManager.popBackStack()
                // Taking the callback off the dispatcher stops it from intercepting back presses
                // once the page has been popped.
                backPressedCallback.remove()
            }
            is CommunitiesInAppNotificationsCommand.UpdateAllNotifications -> {
                // Rebinds every loaded row so each one reflects updated notification data.
                notificationAdapter.notifyItemRangeChanged(0, notificationAdapter.itemCount)
            }
            is CommunitiesInAppNotificationsCommand.NavigateToSpace -> {
                // notifyItemChanged is skipped when the position is beyond the current item count.
                if (command.position < notificationAdapter.itemCount) {
                    notificationAdapter.notifyItemChanged(command.position)
                }
                startActivity(
                    GroupSpaceActivity.newIntent(
                        requireActivity(),
                        command.item.channelId,
                        command.startingPoint,
                        CommunityEntryPoint.InAppNotification,
                        command.targetMessageId,
                    ),
                )
            }

            is CommunitiesInAppNotificationsCommand.HardRefreshData -> {
                // The listener removes itself after it fires, so it is attached again here; the
                // empty or shown check then runs once the refreshed pages arrive.
                notificationAdapter.addOnPagesUpdatedListener(onPageInitialLoaded)
                notificationAdapter.refresh()
            }
        }
    }

    override fun handleState(state: MviState) {
        state as CommunitiesInAppNotificationsState
        val pagingData = state.notifications
        if (pagingData != null) {
            if (pagingDataJob == null) {
                pagingDataJob = viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest drops an unfinished submitData when a newer PagingData is
                    // emitted, and the job ends with the view lifecycle.
                    pagingData.collectLatest {
                        notificationAdapter.submitData(it)
                    }
                }
            }
        } else {
            cancelPagingJob()
        }
    }

    /**
     * The screen is reported under the same tag as the fragment.
     */
    override val screenName: String get() = fragmentTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val b = DataBindingUtil.inflate<InAppNotificationsBinding>(
            inflater,
            R.layout.in_app_notifications,
            container,
            false,
        ).apply {
            viewModel = inAppViewModel
            lifecycleOwner = viewLifecycleOwner
            // Setting a click listener makes the root clickable, so taps on empty areas are
            // consumed here instead of reaching views underneath.
            root.setOnClickListener { }
        }
        binding = b
        return b.root
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // Called on every resume, not only the first one.
        inAppViewModel.start()
    }

    override fun onStop() {
        super.onStop()
        cancelPagingJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle owner, so the dispatcher drops the callback when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )

        with(binding) {
            inAppNotificationList.run {
                layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                notificationAdapter =
                    InAppNotificationsAdapter(
                        inAppViewModel,
                        createFormatter(),
                        OffsetDateTime.now().offset,
                    )
                adapter = notificationAdapter.withLoadStateFooter(
                    InAppNotificationsLoadStateAdapter(),
                )
                // Without an item animator, the full-range change notifications rebind rows
                // without change animations.
                itemAnimator = null
            }
            // Registered only after the adapter exists, so the first page load triggers exactly
            // one DataEmpty or DataShown dispatch.
            notificationAdapter.addOnPagesUpdatedListener(onPageInitialLoaded)
        }
    }

    companion object {
        fun newInstance() = InAppNotificationsFragment()
        const val fragmentTag = "CommunitiesInAppNotificationsFragment"
    }
}
