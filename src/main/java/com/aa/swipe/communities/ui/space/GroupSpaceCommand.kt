/*
 * Lists the commands for the group space screen as MviCommand subtypes: opening and closing the
 * message, reacted-user, reaction and report dialogs, the photo picker and camera, closing or
 * backing out of the space, and acting on a chosen user or message.
 */
package com.aa.swipe.communities.ui.space

import app.community.CommunitiesUser
import app.community2.CommunitiesEmoji
import com.sendbird.android.message.BaseMessage
import com.aa.swipe.mvi.vm.MviCommand
import java.io.File

/**
 * Because the class is sealed, every subtype is declared here, so a when over a GroupSpaceCommand
 * can be exhaustive; commands without arguments are singleton objects and the rest are classes
 * holding their target.
 */
sealed class GroupSpaceCommand : MviCommand() {
    object CloseMessageInteractionDialog : GroupSpaceCommand()
    object LaunchReactedUserListDialog : GroupSpaceCommand()
    object CloseReactedUserDialog : GroupSpaceCommand()
    object CloseReactionLibraryDialog : GroupSpaceCommand()
    object ShowMessageReportIntroDialog : GroupSpaceCommand()
    object CloseGroupSpace : GroupSpaceCommand()
    object BackPressGroupSpace : GroupSpaceCommand()
    object CheckCameraPermissions : GroupSpaceCommand()
    object LaunchPhotoPicker : GroupSpaceCommand()
    object ClosePhotoPicker : GroupSpaceCommand()
    class LaunchUserDetails(val user: CommunitiesUser) : GroupSpaceCommand()
    class AddEmojiReaction(val message: BaseMessage, val emoji: CommunitiesEmoji) : GroupSpaceCommand()
    class LaunchCamera(val imagePath: File) : GroupSpaceCommand()
    class LaunchMessageInteractionDialog(val baseMessage: BaseMessage) : GroupSpaceCommand()
    class ReplyToMessage(val message: BaseMessage) : GroupSpaceCommand()
    class ReportMessage(val message: BaseMessage) : GroupSpaceCommand()
    class LaunchReactionLibraryDialog(val message: BaseMessage) : GroupSpaceCommand()
}
