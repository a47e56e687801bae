/*
 * The actions fall into groups: photo picking and the camera, moderation and long-press
 * interactions on messages, reactions and the lists of users who reacted, entering, following and
 * leaving a space, and taps on profiles or mentions.
 */
package com.aa.swipe.communities.ui.space

import app.messageinteraction.MessageInteractionType
import app.community2.CommunitiesPhotoPreview
import com.aa.swipe.mvi.vm.MviAction
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.android.user.User

/**
 * What the group space screen, its dialogs and bindings ask of [GroupSpaceViewModel]. Objects carry
 * no data; classes carry the message, photo, user or space they act on.
 */
sealed class GroupSpaceAction : MviAction() {
    object PhotoPickerSelected : GroupSpaceAction()
    object ProceedPhotoPickerSelected : GroupSpaceAction()
    object CancelPhotoPickerSelected : GroupSpaceAction()
    object PhotoPickerBackPressed : GroupSpaceAction()
    /**
     * Carries the one photo preview that was chosen.
     */
    class PhotoSelected(val photoPreview: CommunitiesPhotoPreview) : GroupSpaceAction()
    object PhotoSelectedSent : GroupSpaceAction()
    object PhotoPreviewClosePressed : GroupSpaceAction()
    object CameraPressed : GroupSpaceAction()
    object CameraPermissionsAccepted : GroupSpaceAction()
    object PhotoTaken : GroupSpaceAction()
    object PhotoWasNotTaken : GroupSpaceAction()
    /**
     * Moderation, long-press and interaction actions carry the whole BaseMessage they act on.
     */
    class MessageModerationCloseButtonTapped(val baseMessage: BaseMessage) : GroupSpaceAction()
    class LongPressOnMessage(val baseMessage: BaseMessage) : GroupSpaceAction()
    /**
     * emojiKey names the reaction that applies to baseMessage.
     */
    class MessageInteractionEmojiTapped(val baseMessage: BaseMessage, val emojiKey: String) : GroupSpaceAction()
    class MessageInteractionMoreEmojiTapped(val baseMessage: BaseMessage) : GroupSpaceAction()
    /**
     * Kept separate from MessageInteractionMoreEmojiTapped, although both carry only the message.
     */
    class MessageReactionMoreEmojiTapped(val baseMessage: BaseMessage) : GroupSpaceAction()
    class MessageInteractionItemTapped(val type: MessageInteractionType, val baseMessage: BaseMessage) : GroupSpaceAction()
    object MessageInteractionBackTapped : GroupSpaceAction()
    /**
     * Carries no message, only the emoji key and whether it is selected.
     */
    class ToggleMessageReaction(val selected: Boolean, val emojiKey: String) : GroupSpaceAction()
    class ReactionLibraryItemTapped(val baseMessage: BaseMessage, val emojiKey: String) : GroupSpaceAction()
    object ReactionLibraryBackTapped : GroupSpaceAction()
    /**
     * Carries the whole reaction list, the channel and a position, rather than a single reaction.
     */
    class ReactionLongTapped(val reactionList: List<Reaction>, val channel: GroupChannel, val position: Int) : GroupSpaceAction()
    object ReactedUserListBackPressed : GroupSpaceAction()
    /**
     * user is nullable here and in MentionedUserInMessageTapped, unlike UserProfileTapped, so
     * handlers have to accept a null user.
     */
    class ReactedUserItemTapped(val user: User?) : GroupSpaceAction()
    /**
     * The space actions identify their space by its id as a string.
     */
    class EnterSpace(val spaceId: String) : GroupSpaceAction()
    object Resume : GroupSpaceAction()
    object ExitSpace : GroupSpaceAction()
    class FollowUnFollow(val spaceId: String) : GroupSpaceAction()
    class UpdateFollow(val spaceId: String) : GroupSpaceAction()
    class UserProfileTapped(val user: User) : GroupSpaceAction()
    class MentionedUserInMessageTapped(val user: User?) : GroupSpaceAction()
    class GroupChannelDetailIconTapped(val spaceId: String) : GroupSpaceAction()
    /**
     * channel may be null.
     */
    class GroupSpaceBackPressed(val channel: GroupChannel?) : GroupSpaceAction()

    /** The bindings' click handlers build their actions through these. */
    companion object {
        // @JvmStatic exposes these factories as static methods, so Java code and binding
        // expressions can call them without Companion; only six actions have factories, and the
        // rest are built directly.
        @JvmStatic
        fun createPhotoSelected(photo: CommunitiesPhotoPreview) = PhotoSelected(photo)

        @JvmStatic
        fun createMessageInteractionEmojiTapped(baseMessage: BaseMessage, emojiKey: String) = MessageInteractionEmojiTapped(baseMessage, emojiKey)

        @JvmStatic
        fun createMessageInteractionItemTapped(type: MessageInteractionType, baseMessage: BaseMessage) = MessageInteractionItemTapped(type, baseMessage)

        @JvmStatic
        fun createMessageInteractionMoreEmojiTapped(baseMessage: BaseMessage) = MessageInteractionMoreEmojiTapped(baseMessage)

        @JvmStatic
        fun createReactedUserItemTapped(user: User?) = ReactedUserItemTapped(user)

        @JvmStatic
        fun createReactionLibraryItemTapped(baseMessage: BaseMessage, emojiKey: String) = ReactionLibraryItemTapped(baseMessage, emojiKey)
    }
}
