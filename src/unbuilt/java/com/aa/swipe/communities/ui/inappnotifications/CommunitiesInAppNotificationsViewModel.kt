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
import notifications.NotificationType

class CommunitiesInAppNotificationsViewModel(
    private val repo: NotificationRepository,
    private val prepareLaunchGroupSpace: InAppNotificationRecorder,
) : MviViewModel<CommunitiesInAppNotificationsState>(CommunitiesInAppNotificationsState()) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CommunitiesInAppNotificationsAction.DataShown -> {
                val unreadCount = repo.getUnreadCount()
                updateState(
                    state.value.copy(
                        isLoading = false,
                        isEmpty = false,
                        hasUnread = unreadCount > 0,
                        unreadCount = unreadCount,
                    )
                )
            }

            is CommunitiesInAppNotificationsAction.DataEmpty -> {
                updateState(
                    state.value.copy(
                        isLoading = false,
                        isEmpty = true,
                        hasUnread = false,
                        unreadCount = 0,
                    )
                )
            }

            is CommunitiesInAppNotificationsAction.NotificationTapped -> {
                if (ClickDebouncer.allow(clickPreventedTag)) {
                    // Update raw notification only if it is not cleared
                    val item = action.item
                    if (!item.isCleared) {
                        repo.updateNotification(item)
                    }

                    val unreadCount = (state.value.unreadCount - 1).coerceAtLeast(0)

                    // A missing id is treated as Long.MAX_VALUE
                    val messageId = prepareLaunchGroupSpace.saveItem(item)
                    val groupId = messageId ?: Long.MAX_VALUE
                    val parentMessageId = when {
                        groupId != Long.MAX_VALUE && !NotificationType.isSpaceType(item.type) -> {
                            item.messageId
                        }

                        else -> {
                            0L
                        }
                    }
                    processCommand(
                        CommunitiesInAppNotificationsCommand.NavigateToSpace(
                            action.position,
                            item,
                            groupId,
                            parentMessageId,
                        ),
                    )

                    // update state
                    updateState(state.value.copy(hasUnread = unreadCount > 0, unreadCount = unreadCount))
                }
            }

            is CommunitiesInAppNotificationsAction.ClearAllPressed -> {
                if (ClickDebouncer.allow(clickPreventedTag)) {
                    repo.markAllRead()
                    processCommand(CommunitiesInAppNotificationsCommand.UpdateAllNotifications)
                    updateState(state.value.copy(hasUnread = false, unreadCount = 0))
                }
            }

            is CommunitiesInAppNotificationsAction.BackPressed -> {
                repo.clearRoot()
                processCommand(CommunitiesInAppNotificationsCommand.ClosePage)
            }
        }
    }

    init {
        viewModelScope.launch {
            val pagerConfig = PagingConfig(pageSize = 20)
            val pagedListFlow = Pager(
                config = pagerConfig,
                pagingSourceFactory = {
                    repo.getNotificationsPager()
                },
            ).flow

            val notList = pagedListFlow.cachedIn(viewModelScope)

            updateState(state.value.copy(pages = notList))
        }
    }

    override fun onCleared() {
        super.onCleared()
        repo.clearRoot()
    }

    fun start() {
        viewModelScope.launch {
            if (repo.isConnected()) {
                processCommand(CommunitiesInAppNotificationsCommand.HardRefreshData)
            }
        }
    }

    companion object {
        private const val clickPreventedTag = "CommunitiesInAppNotificationsViewModel"
    }
}
