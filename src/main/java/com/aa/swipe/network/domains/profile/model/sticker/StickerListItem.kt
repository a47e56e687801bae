package com.aa.swipe.network.domains.profile.model.sticker

/** A row of the sticker search list: a category header or a sticker. */
interface StickerListItem
