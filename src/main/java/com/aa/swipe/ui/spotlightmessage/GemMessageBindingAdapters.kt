package com.aa.swipe.ui.spotlightmessage

import androidx.databinding.BindingAdapter

/**
 * Binding adapters of [SpotlightMessageView] on the match screens: the gem match screen shows the gem
 * message of a gem match, the match screen the note of a match that came with one.
 */
object GemMessageBindingAdapters {

    @JvmStatic
    @BindingAdapter("gemMessageName", "gemMessage", "isGemMatch")
    fun setGemMessage(view: SpotlightMessageView, name: String?, message: String?, isGemMatch: Boolean) {
        if (isGemMatch) view.bind(name.orEmpty(), message, null)
    }

    @JvmStatic
    @BindingAdapter("noteMessageName", "noteMessage", "hasNote")
    fun bindNoteMessage(view: SpotlightMessageView, name: String?, message: String?, hasNote: Boolean) {
        if (hasNote) view.bind(name.orEmpty(), message, null)
    }
}
