package com.aa.swipe.sticker.editprofile.model

import com.aa.swipe.mvi.vm.MviAction

/** Edit profile's sticker card: load the stickers, and a tap on the card. */
sealed class EditProfileStickerAction : MviAction() {
    object Load : EditProfileStickerAction()
    object OnStickerTapped : EditProfileStickerAction()
}
