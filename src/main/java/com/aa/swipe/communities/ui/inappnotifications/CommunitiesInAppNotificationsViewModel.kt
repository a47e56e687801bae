/*
 * A paged list of in-app notifications is driven here in MVI style. The init block builds a Pager
 * over the repository's paging source, with pages of 20, and stores the cached flow in state. The
 * UI reports DataShown or DataEmpty, which sets the loading, empty and unread fields. Taps and
 * clear-all update the repository and emit navigation or refresh commands, then adjust the local
 * unread count. Back press and onCleared both disconnect the repository, and start asks for a hard
 * refresh only while the repository reports a connection.
 */
package com.aa.swipe.communities.ui.inappnotifications

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.elvodex.communities.domain.InAppNotificationRecorder
import com.aa.swipe.communities.repositories.NotificationRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.ClickDebouncer
import kotlinx.coroutines.launch
import notification.NotificationType

class CommunitiesInAppNotificationsViewModel(
    private val repo: NotificationRepository,
    private val prepareLaunchGroupSpace: InAppNotificationRecorder,
) : MviViewModel<CommunitiesInAppNotificationsState>(CommunitiesInAppNotificationsState()) {

    /**
     * Each branch copies state.value, so any field it does not name keeps its value.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CommunitiesInAppNotificationsAction.DataShown -> {
                // Clear-all follows the fetched count: 3 unread enables it, and 0 disables it.
                val unreadCount = repo.getUnreadCount()
                setState(
                    state.value.copy(
                        loading = false,
                        emptyData = false,
                        enableClearAll = unreadCount > 0,
                        unreadCount = unreadCount,
                    )
                )
            }

            is CommunitiesInAppNotificationsAction.DataEmpty -> {
                setState(
                    state.value.copy(
                        loading = false,
                        emptyData = true,
                        enableClearAll = false,
                        unreadCount = 0,
                    )
                )
            }

            is CommunitiesInAppNotificationsAction.NotificationTapped -> {
                // Tap and clear-all both pass the same tag to ClickDebouncer, and a refused click
                // does nothing at all.
                if (ClickDebouncer.isClickAllowed(clickPreventedTag)) {
                    val item = action.item
                    // Read before the update, which marks the item cleared
                    val unreadCount = if (!item.isCleared) (state.value.unreadCount - 1).coerceAtLeast(0) else state.value.unreadCount
                    // Update raw notification only if it is not cleared
                    if (!item.isCleared) {
                        repo.updateNotification(item)
                    }

                    // A missing id is treated as Long.MAX_VALUE
                    val messageId = prepareLaunchGroupSpace.saveItem(item)
                    val groupId = messageId ?: Long.MAX_VALUE
                    // For example, if saveItem returns 42 for a non-space item, the parent is
                    // item.messageId. If it returns null, or the item is a space type, the parent
                    // is 0L.
                    val parentMessageId = when {
                        groupId != Long.MAX_VALUE && !NotificationType.isSpaceType(item.type) -> {
                            item.messageId
                        }

                        else -> {
                            0L
                        }
                    }
                    // The command carries the list position, so the UI can act on that row.
                    sendCommand(
                        CommunitiesInAppNotificationsCommand.NavigateToSpace(
                            action.position,
                            item,
                            groupId,
                            parentMessageId,
                        ),
                    )

                    // update state
                    setState(state.value.copy(enableClearAll = unreadCount > 0, unreadCount = unreadCount))
                }
            }

            is CommunitiesInAppNotificationsAction.ClearAllPressed -> {
                if (ClickDebouncer.isClickAllowed(clickPreventedTag)) {
                    repo.markAllRead()
                    sendCommand(CommunitiesInAppNotificationsCommand.UpdateAllNotifications)
                    // The count is zeroed locally rather than fetched again from the repository.
                    setState(state.value.copy(enableClearAll = false, unreadCount = 0))
                }
            }

            is CommunitiesInAppNotificationsAction.BackPressed -> {
                // The repository is disconnected here before closing and again in onCleared.
                repo.disconnect()
                sendCommand(CommunitiesInAppNotificationsCommand.ClosePage)
            }
        }
    }

    init {
        viewModelScope.launch {
            val pagerConfig = PagingConfig(pageSize = 20)
            val pagedListFlow = Pager(
                config = pagerConfig,
                pagingSourceFactory = {
                    repo.notificationsPager
                },
            ).flow

            // cachedIn keeps loaded pages for the life of viewModelScope, so a new collector
            // reuses them instead of reloading.
            val notList = pagedListFlow.cachedIn(viewModelScope)

            setState(state.value.copy(notifications = notList))
        }
    }

    override fun onCleared() {
        super.onCleared()
        repo.disconnect()
    }

    fun start() {
        viewModelScope.launch {
            // If the repository is not connected, start sends nothing.
            if (repo.isConnected) {
                sendCommand(CommunitiesInAppNotificationsCommand.HardRefreshData)
            }
        }
    }

    companion object {
        private const val clickPreventedTag = "CommunitiesInAppNotificationsViewModel"
    }
}
