// Stand-in for the Sendbird UIKit message view holders (com.sendbird.uikit.activities.viewholder, not served): one
// row per message -- the sender's profile image and nickname (others' messages), the text, or for a file message
// its name, and the message's reactions (each key with its count). Text and image rows are the layouts
// sb_view_{my,other}_{user,file_image}_message, which the app restyles: their root view draws the message.
package com.sendbird.uikit.activities.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.widgets.EmojiReactionListView

/** The kinds of rows a message list makes. */
enum class MessageType {
    VIEW_TYPE_USER_MESSAGE_ME, VIEW_TYPE_USER_MESSAGE_OTHER, VIEW_TYPE_FILE_MESSAGE_ME, VIEW_TYPE_FILE_MESSAGE_OTHER,
    VIEW_TYPE_FILE_MESSAGE_IMAGE_ME, VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER, VIEW_TYPE_ADMIN_MESSAGE, VIEW_TYPE_UNKNOWN_MESSAGE
}

object MessageViewHolderFactory {
    /** The row kind of [message]: whose it is and whether it is a text, an image or another file. */
    @JvmStatic
    fun getMessageType(message: BaseMessage): MessageType {
        val mine = message.sender?.userId != null && message.sender?.userId == SendbirdChat.currentUser?.userId
        return when (message) {
            is AdminMessage -> MessageType.VIEW_TYPE_ADMIN_MESSAGE
            is FileMessage -> when {
                message.type.startsWith("image") -> if (mine) MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME else MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER
                else -> if (mine) MessageType.VIEW_TYPE_FILE_MESSAGE_ME else MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER
            }
            else -> if (message.messageId == 0L && message.message.isEmpty()) MessageType.VIEW_TYPE_UNKNOWN_MESSAGE
            else if (mine) MessageType.VIEW_TYPE_USER_MESSAGE_ME else MessageType.VIEW_TYPE_USER_MESSAGE_OTHER
        }
    }

    /** A row of [type]'s holder kind. */
    @JvmStatic
    fun createViewHolder(context: Context, type: MessageType): MessageViewHolder = when (type) {
        MessageType.VIEW_TYPE_USER_MESSAGE_ME -> MyUserMessageViewHolder(inflate(context, R.layout.sb_view_my_user_message))
        MessageType.VIEW_TYPE_USER_MESSAGE_OTHER -> OtherUserMessageViewHolder(inflate(context, R.layout.sb_view_other_user_message))
        MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME -> MyImageMessageViewHolder(inflate(context, R.layout.sb_view_my_file_image_message))
        MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER -> OtherImageMessageViewHolder(inflate(context, R.layout.sb_view_other_file_image_message))
        MessageType.VIEW_TYPE_FILE_MESSAGE_ME, MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER -> FileMessageViewHolder(MessageRowView(context, type == MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER))
        MessageType.VIEW_TYPE_ADMIN_MESSAGE -> PlainMessageViewHolder(MessageRowView(context, false))
        MessageType.VIEW_TYPE_UNKNOWN_MESSAGE -> EmptyMessageViewHolder(MessageRowView(context, false))
    }

    private fun inflate(context: Context, layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)
}

/** The root of a message row layout: it draws the message it is given. */
abstract class BaseMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    abstract fun drawMessage(channel: GroupChannel, message: BaseMessage)
}

/** A message row: profile image and nickname (shown for others' messages), the text or file name, the reactions. */
class MessageRowView(context: Context, showSender: Boolean) : LinearLayout(context) {
    val profile = ImageView(context).apply { visibility = if (showSender) VISIBLE else GONE }
    val nickname = TextView(context).apply { visibility = if (showSender) VISIBLE else GONE }
    val messageText = TextView(context)
    val reactionList = EmojiReactionListView(context).apply { id = R.id.reactionList }

    init {
        orientation = VERTICAL
        addView(profile, LayoutParams(48, 48))
        addView(nickname)
        addView(messageText)
        addView(reactionList)
    }
}

abstract class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val clickableViewMap = LinkedHashMap<String, View>()

    /** The views of the row a tap on which the list reports by name (the sender's "Profile"). */
    fun getClickableViewMap(): MutableMap<String, View> = clickableViewMap

    init {
        (view as? MessageRowView)?.let { if (it.profile.visibility == View.VISIBLE) clickableViewMap["Profile"] = it.profile }
    }

    open fun bind(groupChannel: GroupChannel, nextMessage: BaseMessage?, message: BaseMessage, previousMessage: BaseMessage?) {
        (itemView as? BaseMessageView)?.drawMessage(groupChannel, message)
        val row = itemView as? MessageRowView ?: return
        row.nickname.text = message.sender?.nickname
        row.messageText.text = if (message is FileMessage) message.name else message.message
        row.reactionList.setReactionList(message.reactions)
    }
}

/** A row that shows its message's reactions and reports taps on them. */
interface ReactionsMessageViewHolder {
    fun bindReactions(
        reactions: List<Reaction>,
        onReactionClickListener: (View, Int, String) -> Unit,
        onReactionLongClickListener: (View, Int, String) -> Unit,
        onMoreButtonClickListener: (View) -> Unit,
    )
}

abstract class ReactionsRowViewHolder(view: View) : MessageViewHolder(view), ReactionsMessageViewHolder {
    override fun bindReactions(
        reactions: List<Reaction>,
        onReactionClickListener: (View, Int, String) -> Unit,
        onReactionLongClickListener: (View, Int, String) -> Unit,
        onMoreButtonClickListener: (View) -> Unit,
    ) {
        val list = itemView.findViewById<EmojiReactionListView>(R.id.reactionList) ?: return
        list.setReactionList(reactions)
        list.setEmojiReactionClickListener(onReactionClickListener)
        list.setEmojiReactionLongClickListener(onReactionLongClickListener)
        list.setMoreButtonClickListener(onMoreButtonClickListener)
    }
}

class MyUserMessageViewHolder(view: View) : ReactionsRowViewHolder(view)
class OtherUserMessageViewHolder(view: View) : ReactionsRowViewHolder(view)
class MyImageMessageViewHolder(view: View) : ReactionsRowViewHolder(view)
class OtherImageMessageViewHolder(view: View) : ReactionsRowViewHolder(view)
class FileMessageViewHolder(view: View) : ReactionsRowViewHolder(view)
class ThreadMessageViewHolder(view: View) : ReactionsRowViewHolder(view)
class PlainMessageViewHolder(view: View) : MessageViewHolder(view)
class EmptyMessageViewHolder(view: View) : MessageViewHolder(view)
