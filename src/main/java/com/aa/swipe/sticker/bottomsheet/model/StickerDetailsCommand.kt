/*
 * The sticker details screen's commands: close, go to stickers, or act on one User by opening the
 * profile, a superlike or premium rate card, or the match screen with both users' search modes.
 */
package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import search.SearchMode

sealed class StickerDetailsCommand : MviCommand() {
    object CloseCommand : StickerDetailsCommand()
    object GoToStickersCommand : StickerDetailsCommand()
    class GoToUserProfileCommand(val user: User) : StickerDetailsCommand()
    class ShowSuperlikeRateCardCommand(val user: User) : StickerDetailsCommand()
    class ShowPremiumRateCardCommand(val user: User) : StickerDetailsCommand()
    class ShowUserMatchedCommand(val user: User, val mySearchMode: SearchMode, val theirSearchMode: SearchMode) : StickerDetailsCommand()
}
