/*
 * Manages the screen state and one-shot commands for a single group space. handleAction turns each
 * MviAction into state copies through setState and into GroupSpaceCommand values through
 * sendCommand. A picked photo moves from selectedPhoto to confirmedSelectedPhoto, and a camera
 * photo arrives through an Rx subscription. The interaction, reaction library and reacted-user
 * dialogs are launched by a command first, and their data is put into state afterwards. With
 * messageMode 1, EnterSpace starts collecting channel events and registers the handler, and
 * ExitSpace must follow to cancel and unregister them.
 */
package com.aa.swipe.communities.ui.space

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.elvodex.communities.domain.CommunitiesGroupChannelHandler
import com.elvodex.communities.domain.GroupChannelEvent
import com.elvodex.communities.domain.GroupSpaceListProvider
import com.elvodex.communities.domain.GroupSpaceSource
import com.elvodex.communities.domain.ProfileFetcher
import com.elvodex.communities.domain.ReactionGrouper
import com.elvodex.communities.domain.SpaceFetcher
import com.elvodex.communities.domain.SpaceMembershipService
import com.aa.swipe.communities.repositories.MessageReportRepository
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.PhotoCacheRepository
import com.aa.swipe.communities.repositories.SessionRepository
import com.aa.swipe.communities.repositories.emojis.EmojiRepository
import com.aa.swipe.communities.utils.SendbirdErrorLogger
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.ClickDebouncer
import app.messageinteraction.MessageInteractionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import app.community2.CommunitiesPhotoPreview
import uikit.facade.UIKitFacade
import com.sendbird.android.message.BaseMessage

/**
 * All dependencies are held for the view model's whole life, and the default GroupSpaceState is
 * only the starting point that init then updates.
 */
class GroupSpaceViewModel(
    private val communitiesConfigRepository: MutableChannelStatus,
    private val reportMessageRepository: MessageReportRepository,
    private val communitiesPhotosRepository: PhotoCacheRepository,
    private val communitiesEmojiRepository: EmojiRepository,
    private val communitiesUserRepository: SessionRepository,
    private val communitiesSpaceUseCase: GroupSpaceSource,
    private val followUnFollowGroupSpaceUseCase: SpaceFetcher,
    private val routeUseCase: SpaceMembershipService,
    private val scaleAndCompressImageUseCase: GroupSpaceListProvider,
    private val sendBirdAdapter: UIKitFacade,
    private val getReactionLibraryDataUseCase: ProfileFetcher,
    private val getReactedUserListDataUseCase: ReactionGrouper,
    private val groupSpaceHandler: CommunitiesGroupChannelHandler,
    private val communitiesMessagesRepository: MessageStatusRepository,
) : MviViewModel<GroupSpaceState>(GroupSpaceState()) {
    /**
     * Holds the current Rx subscription for PhotoTaken, so a new photo or onCleared can dispose it
     * and stop its callbacks from reaching this view model.
     */
    private var compressedImageDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Collector of groupSpaceHandler.eventFlow, set only by EnterSpace in messageMode 1 and
     * cancelled by ExitSpace in that mode or by onCleared.
     */
    private var groupSpaceHandlerJob: Job? = null
    /**
     * Only 0 and 1 are tested. With 0, the Reply interaction is offered, and with 1, banned-user
     * events are listened for between enter and exit. Any other value gets neither.
     */
    private var messageMode: Int = 0

    companion object {
        /**
         * A single shared tag for ClickDebouncer, so every FollowUnFollow tap is throttled against
         * the same window whatever spaceId it carries.
         */
        private const val doubleClickPreventerTag =
            "GroupSpaceViewModelDoubleClickPreventer"
    }

    /**
     * messageMaxLength is copied from itemCount once, at construction, and nothing in this class
     * copies it again.
     */
    init {
        reportMessageRepository.getSyncJob()
        setState(
            state.value.copy(
                messageMaxLength = communitiesConfigRepository.itemCount,
            )
        )
    }

    /**
     * The interaction dialog is closed before anything else. For example, a message with 19
     * reaction entries opens the library, and one with 20 returns at the guard.
     */
    private suspend fun showReactionLibrary(baseMessage: BaseMessage) {
        sendCommand(GroupSpaceCommand.CloseMessageInteractionDialog)
        // At 20 or more entries in reactions, the library is not opened and all dialog state is cleared.
        // addEmojiReaction checks the same limit, so change both together.
        if (baseMessage.reactions.count() >= 20) {
            setState(
                state.value.copy(
                    frequentlyUsedEmojis = null,
                    messageInteractionItems = null,
                    reactionLibrary = null
                )
            )
            return
        }
        // The dialog is launched before fetchCurrentProfile is called, so it is already showing
        // while reactionLibrary is still unset. It is filled in once the suspend call returns.
        sendCommand(GroupSpaceCommand.LaunchReactionLibraryDialog(baseMessage))
        val reactionLibrary = getReactionLibraryDataUseCase.fetchCurrentProfile()
        setState(
            state.value.copy(
                frequentlyUsedEmojis = null,
                messageInteractionItems = null,
                reactionLibrary = reactionLibrary
            )
        )
    }

    /**
     * ExitSpace reads this value at its own time, so it must equal the value EnterSpace saw for
     * the event listening setup and teardown to pair up.
     */
    fun setMessageMode(messageMode: Int) {
        this.messageMode = messageMode
    }

    /**
     * Launches the dialog first, then asks for six frequent emojis and builds the list of allowed
     * actions. For example, mode 0 with reporting enabled on another user's message gives [Reply,
     * Report], and mode 1 on one's own message gives an empty list. A message with a null sender
     * counts as someone else's whenever a current user exists.
     */
    private suspend fun showMessageInteraction(baseMessage: BaseMessage) {
        sendCommand(GroupSpaceCommand.LaunchMessageInteractionDialog(baseMessage))

        val frequentEmojis = communitiesEmojiRepository.getFrequentEmojis(6, true)

        val messageInteractionTypes: MutableList<MessageInteractionType> = mutableListOf()

        if (messageMode == 0) {
            messageInteractionTypes.add(MessageInteractionType.Reply)
        }

        // Reporting is offered only for messages sent by someone else
        if (communitiesConfigRepository.isEnabled &&
            baseMessage.sender?.userId != sendBirdAdapter.getCurrentUser()?.userId
        ) {
            messageInteractionTypes.add(MessageInteractionType.Report)
        }

        // reactionLibrary is left untouched here, so only the interaction fields change.
        setState(
            state.value.copy(
                frequentlyUsedEmojis = frequentEmojis,
                messageInteractionItems = messageInteractionTypes,
            )
        )
    }

    /**
     * Each action runs to completion inside this suspend call, including any waits or repository
     * calls in its branch. Actions with no branch reach the empty else and change nothing.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is GroupSpaceAction.ProceedPhotoPickerSelected -> {
                // The pending pick becomes the confirmed photo, and photos is nulled so the paging
                // flow is dropped with the picker. If nothing was picked, confirmedSelectedPhoto
                // becomes null and any earlier confirmation is lost.
                val confirmed = state.value.selectedPhoto
                setState(
                    state.value.copy(
                        selectedPhoto = null,
                        confirmedSelectedPhoto = confirmed,
                        photos = null,
                    )
                )
                sendCommand(GroupSpaceCommand.ClosePhotoPicker)
            }
            is GroupSpaceAction.PhotoPickerBackPressed,
            is GroupSpaceAction.CancelPhotoPickerSelected -> {
                // Back and cancel keep whatever was confirmed before the picker opened and discard
                // only the pending pick.
                val selected = state.value.confirmedSelectedPhoto
                setState(
                    state.value.copy(
                        selectedPhoto = null,
                        confirmedSelectedPhoto = selected,
                        photos = null,
                    )
                )
                // Mentions are switched back on only on this path. Proceeding through
                // ProceedPhotoPickerSelected does not call it.
                sendBirdAdapter.setMentionChannelEnabled(true)
                sendCommand(GroupSpaceCommand.ClosePhotoPicker)
            }
            is GroupSpaceAction.PhotoPickerSelected -> {
                sendCommand(GroupSpaceCommand.LaunchPhotoPicker)
                // Every PhotoPickerSelected builds a fresh Pager with pages of 20, and each page
                // is drawn from a new paging source from the photo repository.
                val pages = Pager(PagingConfig(pageSize = 20)) {
                    communitiesPhotosRepository.getPhotoPagingSource()
                }.flow.cachedIn(viewModelScope) // Use cachedIn to cache PagingData
                setState(
                    state.value.copy(
                        selectedPhoto = null,
                        photos = pages
                    )
                )
            }
            is GroupSpaceAction.PhotoSelected -> {
                val selectedPhoto = state.value.selectedPhoto

                // Tapping the photo already selected deselects it, and tapping any other photo
                // replaces it, so at most one photo is pending.
                if (selectedPhoto != null && selectedPhoto == action.photoPreview) {
                    setState(
                        state.value.copy(selectedPhoto = null)
                    )
                } else {
                    setState(
                        state.value.copy(selectedPhoto = action.photoPreview)
                    )
                }
            }
            is GroupSpaceAction.PhotoSelectedSent -> {
                // Sending and closing the preview both clear only the confirmed photo, and
                // selectedPhoto and photos are left as they are.
                setState(
                    state.value.copy(confirmedSelectedPhoto = null)
                )
            }
            is GroupSpaceAction.PhotoPreviewClosePressed -> {
                setState(
                    state.value.copy(confirmedSelectedPhoto = null)
                )
            }
            is GroupSpaceAction.CameraPressed -> {
                sendCommand(GroupSpaceCommand.CheckCameraPermissions)
            }
            is GroupSpaceAction.CameraPermissionsAccepted -> {
                // If downloadPhoto yields no Uri, the branch returns without a command and the
                // camera is not opened.
                val fileUri = communitiesPhotosRepository.downloadPhoto() ?: return
                sendCommand(GroupSpaceCommand.LaunchCamera(fileUri))
            }
            is GroupSpaceAction.PhotoTaken -> {
                // The earlier subscription is disposed first, so only the newest result can set
                // confirmedSelectedPhoto.
                compressedImageDisposable?.dispose()
                compressedImageDisposable =
                    scaleAndCompressImageUseCase.fetchGroupSpaces()
                        .subscribe({ imageResponse ->
                            val imageUri = Uri.fromFile(imageResponse.file)
                            // clearCache runs in its own coroutine, so the setState below does not
                            // wait for it to finish.
                            viewModelScope.launch {
                                communitiesPhotosRepository.clearCache()
                            }
                            // The result replaces both the pending pick and the paging flow, and
                            // becomes the confirmed preview with id -1 and a Uri built from the
                            // returned file.
                            setState(
                                state.value.copy(
                                    selectedPhoto = null,
                                    confirmedSelectedPhoto = CommunitiesPhotoPreview(
                                        id = -1,
                                        contentUri = imageUri,
                                        fileInfo = imageResponse,
                                    ),
                                    photos = null,
                                )
                            )
                        }, { exception ->
                            Logger.error("Communities", exception, exception.message ?: "")
                            // On error the cache is still cleared, but state is not touched, so no
                            // preview appears and any earlier confirmed photo stays.
                            viewModelScope.launch {
                                communitiesPhotosRepository.clearCache()
                            }
                        })
            }
            is GroupSpaceAction.PhotoWasNotTaken -> {
                // Runs inline, so the cache is cleared before this action finishes.
                communitiesPhotosRepository.clearCache()
            }
            is GroupSpaceAction.MessageModerationCloseButtonTapped -> {
                // Closing moderation reopens the same interaction dialog as a long press, for the
                // same message.
                showMessageInteraction(action.baseMessage)
            }
            is GroupSpaceAction.LongPressOnMessage -> {
                showMessageInteraction(action.baseMessage)
            }
            is GroupSpaceAction.MessageInteractionEmojiTapped -> {
                // The reaction is attempted first. addEmojiReaction may return without sending
                // anything, but the dialog and its state are cleared in every case.
                this.addEmojiReaction(
                    baseMessage = action.baseMessage,
                    emojiKey = action.emojiKey,
                )
                sendCommand(GroupSpaceCommand.CloseMessageInteractionDialog)
                setState(
                    state.value.copy(
                        frequentlyUsedEmojis = null,
                        messageInteractionItems = null,
                    )
                )
            }
            is GroupSpaceAction.MessageInteractionMoreEmojiTapped -> {
                showReactionLibrary(action.baseMessage)
            }
            is GroupSpaceAction.MessageReactionMoreEmojiTapped -> {
                showReactionLibrary(action.baseMessage)
            }
            is GroupSpaceAction.MessageInteractionItemTapped -> {
                // The dialog closes before the Reply or Report command is sent, and its state is
                // cleared after either one.
                sendCommand(GroupSpaceCommand.CloseMessageInteractionDialog)
                when (action.type) {
                    MessageInteractionType.Reply -> {
                        sendCommand(
                            GroupSpaceCommand.ReplyToMessage(action.baseMessage)
                        )
                    }

                    MessageInteractionType.Report -> {
                        sendCommand(
                            GroupSpaceCommand.ReportMessage(action.baseMessage)
                        )
                    }
                }
                setState(
                    state.value.copy(
                        frequentlyUsedEmojis = null,
                        messageInteractionItems = null,
                    )
                )
            }
            is GroupSpaceAction.MessageInteractionBackTapped -> {
                setState(
                    state.value.copy(
                        frequentlyUsedEmojis = null,
                        messageInteractionItems = null,
                    )
                )
            }
            is GroupSpaceAction.ToggleMessageReaction -> {
                // Only the repository's count for this emoji changes here, and no AddEmojiReaction
                // command is sent. An unknown key does nothing.
                val emoji = communitiesEmojiRepository.findEmoji(action.emojiKey)
                if (emoji != null) {
                    if (action.selected) {
                        communitiesEmojiRepository.incrementEmojiCount(emoji)
                    } else {
                        communitiesEmojiRepository.decrementEmojiCount(emoji)
                    }
                }
            }
            is GroupSpaceAction.ReactionLibraryItemTapped -> {
                // Same order as the interaction case: the reaction is attempted, then the library
                // closes and reactionLibrary is nulled whatever the outcome.
                this.addEmojiReaction(
                    baseMessage = action.baseMessage,
                    emojiKey = action.emojiKey,
                )
                sendCommand(GroupSpaceCommand.CloseReactionLibraryDialog)
                setState(
                    state.value.copy(
                        reactionLibrary = null
                    )
                )
            }
            is GroupSpaceAction.ReactionLibraryBackTapped -> {
                setState(
                    state.value.copy(reactionLibrary = null)
                )
            }
            is GroupSpaceAction.ReactionLongTapped -> {
                // The dialog is launched before groupReactionsByMessage returns, and the tapped
                // position is stored next to the grouped list.
                sendCommand(GroupSpaceCommand.LaunchReactedUserListDialog)
                val reactedUsers = getReactedUserListDataUseCase.groupReactionsByMessage(
                    action.reactionList,
                    action.channel
                )
                setState(
                    state.value.copy(
                        reactedUserList = reactedUsers,
                        reactedUserListPosition = action.position,
                    )
                )
            }
            is GroupSpaceAction.ReactedUserListBackPressed -> {
                setState(
                    state.value.copy(
                        reactedUserList = null,
                        reactedUserListPosition = null,
                    )
                )
            }
            is GroupSpaceAction.EnterSpace -> {
                // joinSpace is called in every mode, and the session is read only after it.
                routeUseCase.joinSpace(action.spaceId)
                val user = communitiesUserRepository.session
                if (messageMode == 1) {
                    // A collector left from an earlier EnterSpace is cancelled first, so two never
                    // run at once.
                    groupSpaceHandlerJob?.cancel()
                    // Close the space when a UserBanned event arrives for this channel
                    groupSpaceHandlerJob = viewModelScope.launch {
                        groupSpaceHandler.eventFlow.collect { event ->
                            currentCoroutineContext().ensureActive()
                            if (event is GroupChannelEvent.UserBanned && event.channel.url == action.spaceId) {
                                sendCommand(GroupSpaceCommand.CloseGroupSpace)
                            }
                        }
                    }
                    // The handler is registered only after the collector coroutine has been
                    // launched.
                    groupSpaceHandler.registerHandler()
                }

                // userBanned is looked up in the session's bannedInChannel map by spaceId. A null
                // session or a missing key gives null.
                setState(
                    state.value.copy(
                        groupSpaceFlow = communitiesSpaceUseCase.observeSpace(action.spaceId),
                        userBanned = user?.bannedInChannel?.get(action.spaceId)
                    )
                )
            }
            is GroupSpaceAction.Resume -> {
                // Each Resume where canReport is true shows the intro dialog and then clears the
                // reports.
                if (reportMessageRepository.canReport()) {
                    sendCommand(GroupSpaceCommand.ShowMessageReportIntroDialog)
                    reportMessageRepository.clearReports()
                }
            }
            is GroupSpaceAction.ExitSpace -> {
                // Mirrors the setup in EnterSpace: the collector is cancelled, its reference is
                // dropped and the handler is unregistered.
                if (messageMode == 1) {
                    groupSpaceHandlerJob?.cancel()
                    groupSpaceHandlerJob = null
                    groupSpaceHandler.unregisterHandler()
                }
                // groupSpaceFlow is nulled before leaveSpace is called and the messages repository
                // is cleared.
                setState(
                    state.value.copy(groupSpaceFlow = null)
                )
                routeUseCase.leaveSpace()
                communitiesMessagesRepository.clear()
            }
            is GroupSpaceAction.FollowUnFollow -> {
                // A tap inside the debounce window does nothing at all: neither fetchSpace nor the
                // state update runs.
                if (ClickDebouncer.isClickAllowed(doubleClickPreventerTag)) {
                    followUnFollowGroupSpaceUseCase.fetchSpace(action.spaceId)
                    setState(
                        state.value.copy(
                            groupSpaceFlow = communitiesSpaceUseCase.observeSpace(
                                action.spaceId
                            ),
                        )
                    )
                }
            }
            is GroupSpaceAction.UpdateFollow -> {
                // Like FollowUnFollow but without the debouncer or fetchSpace, so each call only
                // sets a new flow.
                setState(
                    state.value.copy(
                        groupSpaceFlow = communitiesSpaceUseCase.observeSpace(
                            action.spaceId
                        )
                    )
                )
            }
            is GroupSpaceAction.UserProfileTapped -> {
                // If login returns null, no user details are launched.
                val user = communitiesUserRepository.login(action.user) ?: return
                sendCommand(GroupSpaceCommand.LaunchUserDetails(user))
            }
            is GroupSpaceAction.ReactedUserItemTapped -> {
                // A null user leaves the dialog open. Otherwise the dialog and its state are
                // cleared before login, so it stays closed even if login returns null.
                val user = action.user ?: return
                sendCommand(GroupSpaceCommand.CloseReactedUserDialog)
                setState(
                    state.value.copy(
                        reactedUserList = null,
                        reactedUserListPosition = null,
                    )
                )
                val userModel = communitiesUserRepository.login(user) ?: return
                sendCommand(GroupSpaceCommand.LaunchUserDetails(userModel))
            }
            is GroupSpaceAction.MentionedUserInMessageTapped -> {
                val user = action.user ?: return
                val userModel = communitiesUserRepository.login(user) ?: return
                sendCommand(GroupSpaceCommand.LaunchUserDetails(userModel))
            }
            is GroupSpaceAction.GroupChannelDetailIconTapped -> {
                // refreshSpace is followed by a fixed 500 ms wait before a new flow is set, and
                // this action holds handleAction for that whole time.
                communitiesSpaceUseCase.refreshSpace(action.spaceId)
                delay(500L)
                setState(
                    state.value.copy(
                        groupSpaceFlow = communitiesSpaceUseCase.observeSpace(
                            action.spaceId
                        )
                    )
                )
            }
            is GroupSpaceAction.GroupSpaceBackPressed -> {
                // A null channel skips the read marking, but back still proceeds. markAsRead runs
                // only when hasUnread reports unread messages for the channel url, with
                // SendbirdErrorLogger passed in.
                action.channel?.let { channel ->
                    val hasUnread = communitiesMessagesRepository.hasUnread(channel.url)
                    if (hasUnread) channel.markAsRead(SendbirdErrorLogger)
                }
                sendCommand(GroupSpaceCommand.BackPressGroupSpace)
            }
            else -> {
            }
        }
    }

    /**
     * Releases the Rx subscription and the event collector. unregisterHandler is called only from
     * ExitSpace, not here.
     */
    override fun onCleared() {
        super.onCleared()
        compressedImageDisposable?.dispose()
        compressedImageDisposable = null
        groupSpaceHandlerJob?.cancel()
        groupSpaceHandlerJob = null
    }

    /**
     * Used by both the interaction and the library taps. For example, take a reaction with key k
     * whose userIds are [a, b]. Current user c gets k's count incremented and AddEmojiReaction
     * sent, while current user a returns with nothing sent. It also returns early with no current
     * user or when findEmoji finds nothing.
     */
    private suspend fun addEmojiReaction(baseMessage: BaseMessage, emojiKey: String) {
        if (baseMessage.reactions.count() >= 20) {
            return
        }

        val userId =
            sendBirdAdapter.getCurrentUser()?.userId ?: return

        // A reaction is sent only when no reaction matches emojiKey, or the matching reaction's userIds
        // lacks the current user id. Repeating an emoji already used does nothing and never
        // removes it.
        val reaction = baseMessage.reactions.firstOrNull { it.key == emojiKey }
        val hasReacted = reaction?.userIds?.firstOrNull { it == userId }
        if (reaction == null || hasReacted == null) {
            val emoji = communitiesEmojiRepository.findEmoji(emojiKey)
            if (emoji != null) {
                communitiesEmojiRepository.incrementEmojiCount(emoji)
                sendCommand(
                    GroupSpaceCommand.AddEmojiReaction(
                        baseMessage,
                        emoji
                    )
                )
            }
        }
    }
}
