// Stand-in for the Sendbird UIKit listener interfaces (com.sendbird.uikit.interfaces, not served): what a message
// list tells its screen -- an item tapped or long-pressed, a reaction tapped or long-pressed, a view of an item
// (its profile) tapped, and the list having been updated.
package com.sendbird.uikit.interfaces

import android.view.View
import com.sendbird.android.message.BaseMessage

fun interface OnItemClickListener<T> {
    fun onItemClick(view: View, position: Int, data: T)
}

fun interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View, position: Int, data: T)
}

/** A view of an item, named by [identifier] (e.g. "Profile"), was tapped. */
fun interface OnIdentifiableItemClickListener<T> {
    fun onClick(view: View, identifier: String, position: Int, data: T)
}

fun interface OnEmojiReactionClickListener {
    fun onReactionClick(view: View, position: Int, message: BaseMessage, reactionKey: String)
}

fun interface OnEmojiReactionLongClickListener {
    fun onReactionLongClick(view: View, position: Int, message: BaseMessage, reactionKey: String)
}

/** The list shows [messages] now. */
fun interface OnMessageListUpdateHandler {
    fun onMessagesUpdated(messages: List<BaseMessage>)
}
