/*
 * Forwards the mode and user unchanged to updateSearchMode on the pad.
 */
@file:JvmName("CarouselGamePadUtilsKt")

package com.aa.swipe.ui

import com.aa.swipe.model.User
import search.SearchMode

fun CarouselGamePad.applySearchMode(searchMode: SearchMode, user: User?) {
    updateSearchMode(searchMode, user)
}
