package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import app.swipe.SwipeDecision

/** The sticker details screen: close, other stickers, and the profiles grid (open one; one decided on). */
sealed class StickerDetailsAction : MviAction() {
    object CloseAction : StickerDetailsAction()
    object GoToSearchAction : StickerDetailsAction()
    class UserSelected(val user: User) : StickerDetailsAction()
    class UserProfileRemoved(val userId: String, val decision: SwipeDecision) : StickerDetailsAction()
}
