package com.aa.swipe.sticker.editprofile.model

import com.aa.swipe.mvi.vm.MviCommand

/** What edit profile does for its sticker card: open the sticker search to add or change one; the load's outcome. */
sealed class EditProfileStickerCommand : MviCommand() {
    object AddSticker : EditProfileStickerCommand()
    object EditSticker : EditProfileStickerCommand()
    object StickersLoaded : EditProfileStickerCommand()
    object StickersLoadFailed : EditProfileStickerCommand()
}
