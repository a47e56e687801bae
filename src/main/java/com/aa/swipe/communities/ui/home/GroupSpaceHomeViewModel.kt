/*
 * Drives the communities home screen as an MVI view model: lifecycle actions load the home feed
 * into state, toggle the mention channel and the channel handler, and connect or disconnect the
 * in-app notification repository. Opening a group space, whether from a tap or from a notification
 * on resume, runs a preparation callback and then sends a LaunchGroupSpace command carrying the
 * unread message timestamp. A job from the initializer is started at construction and is shared
 * between init and Resume, so a launch from a notification waits for that job before it runs.
 */
package com.aa.swipe.communities.ui.home

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.id.UserIdProvider
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.elvodex.communities.domain.CommunityHomeFeed
import com.elvodex.communities.domain.InAppNotificationRecorder
import com.elvodex.communities.domain.TosSyncJobProvider
import com.aa.swipe.communities.repositories.NotificationRepository
import events.AnalyticsEventBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uikit.facade.UIKitFacade

@Suppress("LongParameterList")
class GroupSpaceHomeViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val prepareLaunchGroupSpace: InAppNotificationRecorder,
    private val getGroupSpacesUseCase: CommunityHomeFeed,
    private val groupSpaceHandler: CommunitiesGroupChannelHandler,
    private val sendBirdAdapter: UIKitFacade,
    private val communitiesInAppNotificationsRepository: NotificationRepository,
    private val userIdProvider: UserIdProvider,
    groupSpaceHomeInitializer: TosSyncJobProvider,
) : MviViewModel<GroupSpaceHomeState>(GroupSpaceHomeState()) {
    /**
     * Insertion-ordered map that is reused for every page-displayed event; the user id is read
     * only once, at construction.
     */
    private val analyticEventData = linkedMapOf(
        "PublicUserId" to userIdProvider.getUserId(),
    )

    /**
     * Started during construction and set to null once joined, so any later join is skipped.
     */
    private var initJob: Job? = groupSpaceHomeInitializer.launchTosJob()

    init {
        viewModelScope.launch {
            // Wait for the initializer job, then drop the reference to it.
            initJob?.let { job ->
                job.join()
                initJob = null
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is GroupSpaceHomeAction.Start -> {
                // Start stores the feed result as the state's first property, then turns the
                // mention channel off and registers the handler; Stop undoes these steps in
                // reverse order.
                setState(state.value.copy(getGroupSpacesUseCase.observeCommunityHome()))
                sendBirdAdapter.setMentionChannelEnabled(false)
                groupSpaceHandler.registerHandler()
            }

            is GroupSpaceHomeAction.Stop -> {
                groupSpaceHandler.unregisterHandler()
                sendBirdAdapter.setMentionChannelEnabled(true)
                setState(state.value.copy(null))
            }

            is GroupSpaceHomeAction.Pause -> {
                communitiesInAppNotificationsRepository.disconnect()
            }

            is GroupSpaceHomeAction.Resume -> {
                // An activityId of -1 means there is no notification to delete.
                if (action.activityId != -1) {
                    communitiesInAppNotificationsRepository.deleteNotification(action.activityId)
                }

                communitiesInAppNotificationsRepository.connect()

                // Launches only when a channel URL is present and createdAt is not -1, as on a
                // resume from a notification.
                if (!action.channelUrl.isNullOrEmpty() && action.createdAt != -1L) {
                    // This is the same join as in init, and whichever runs first clears the
                    // reference.
                    initJob?.let { job ->
                        job.join()
                        initJob = null
                    }
                    prepareAndLaunch(action.channelUrl) {
                        prepareLaunchGroupSpace.saveMessage(
                            action.channelUrl,
                            action.createdAt,
                            action.messageId,
                        )
                    }
                }
            }

            is GroupSpaceHomeAction.GroupSpaceTapped -> {
                prepareAndLaunch(action.id) {
                    prepareLaunchGroupSpace.countForChannel(action.id)
                }
            }
        }
    }

    fun trackPageDisplayed(source: String) {
        // Overwrites the previous source, so each event carries only the latest one.
        analyticEventData["sourceOrigin"] = source
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("COMMUNITIES_HOME_PAGE_DISPLAYED")
                .setEventData(analyticEventData)
                .build(),
        )
    }

    private suspend fun prepareAndLaunch(
        channelId: String,
        prepareCallback: suspend () -> Long?,
    ) {
        // Taps and notification launches share one debounce tag; when blocked, the callback does
        // not run, so nothing is saved or counted.
        if (!ClickDebouncer.isClickAllowed(clickPreventedTag)) return

        prepareCallback()
            .run {
                // -1 means there is no message to scroll to
                val unreadMessageCreatedAt = if (this != -1L) this else null
                // A null from the callback also passes through as null.
                sendCommand(
                    GroupSpaceHomeCommand.LaunchGroupSpace(
                        channelId,
                        unreadMessageCreatedAt,
                    ),
                )
            }
    }

    companion object {
        private const val clickPreventedTag = "GroupSpaceHomeViewModel"
    }
}
