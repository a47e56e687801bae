package com.aa.swipe.model

import android.os.Parcelable

/** An option a user can pick in a selection list: its id, name, icons, and whether it may be picked. */
interface SelectableDefinition : Parcelable {
    var id: Int?
    val name: String?
    val emojiDrawable: List<String>
    var drawable: Int?
    val canBeSelected: Boolean
}
