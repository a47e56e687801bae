/*
 * Draws one message row of a space, handing each part to MessageViewBinder: the avatar, the sender
 * name, the text with its mentions and the reply count. Subclasses set showsImage to decide
 * whether file messages get a thumbnail; otherwise the row shows a link preview when the message
 * has one. setUp, setMessageUIConfig and setMentionedUserClicked should run before drawMessage,
 * which reads the stored mode, parent id, config and callback. refresh arms a background fade that
 * only the next drawMessage uses.
 */
package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.aa.swipe.R
import com.aa.swipe.communities.utils.MessageViewBinder
import com.aa.swipe.communities.utils.UserCallback
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.uikit.activities.viewholder.BaseMessageView
import com.sendbird.uikit.model.MessageUIConfig
import com.sendbird.uikit.widgets.RoundCornerView

/**
 * A message row of the space (layout communities_message_component): the sender, the text with its mentions, the
 * photo of an image message, the link preview of a text, the replies. [setUp] gives the list's mode (0 the space, 1 a
 * thread) and the thread's parent message id.
 */
abstract class CommunitiesMessageView(
    context: Context,
    attrs: AttributeSet?,
    private val showsImage: Boolean,
) : BaseMessageView(context, attrs), Refreshable, AdminToggleable, ShowRepliesClickable {

    /** The row's views. */
    class Binding(root: View) {
        /**
         * requireViewById throws when the inflated layout lacks the id, so a missing view fails at
         * construction rather than while drawing.
         */
        val profile: ImageView = root.requireViewById<ImageView>(R.id.profile)
        val nickName: AppCompatTextView = root.requireViewById<AppCompatTextView>(R.id.nickName)
        val verifiedAdmin: View = root.requireViewById<View>(R.id.verifiedAdmin)
        val messageText: AppCompatTextView = root.requireViewById<AppCompatTextView>(R.id.messageText)
        val image: RoundCornerView = root.requireViewById<RoundCornerView>(R.id.image)
        val ogtag: FrameLayout = root.requireViewById<FrameLayout>(R.id.ogtag)
        val showReplies: AppCompatTextView = root.requireViewById<AppCompatTextView>(R.id.showReplies)
        val repliesCountGroup: View = root.requireViewById<View>(R.id.repliesCountGroup)
        val repliesCount: AppCompatTextView = root.requireViewById<AppCompatTextView>(R.id.repliesCount)
    }

    /**
     * Assigned in init right after inflation, so Binding can find the inflated children.
     */
    val binding: Binding

    val profile: ImageView get() = binding.profile
    val nickName: AppCompatTextView get() = binding.nickName

    /**
     * 0 draws the row for the space list and 1 for a thread; the value is passed to the reply
     * count and background binders.
     */
    private var messageMode = 0
    /**
     * Compared with each drawn message's id to recognise the thread's parent message; it stays 0
     * until setUp runs.
     */
    private var parentMessageId = 0L
    private var messageUIConfig: MessageUIConfig? = null
    /**
     * A no-op until a real callback is set, so mention taps before that do nothing.
     */
    private var mentionedUserClicked = UserCallback { }
    private var fadeOutBackground = false

    init {
        // Inflated with this view as parent, so the row's children belong to this view and
        // Binding(this) finds them.
        LayoutInflater.from(context).inflate(R.layout.communities_message_component, this, true)
        binding = Binding(this)
    }

    fun setUp(messageMode: Int, parentMessageId: Long) {
        this.messageMode = messageMode
        this.parentMessageId = parentMessageId
    }

    fun setMessageUIConfig(messageUIConfig: MessageUIConfig?) {
        this.messageUIConfig = messageUIConfig
    }

    fun setMentionedUserClicked(mentionedUserClicked: UserCallback) {
        this.mentionedUserClicked = mentionedUserClicked
    }

    /** The next drawing fades the row's background out (the message the space was opened at). */
    override fun refresh() {
        fadeOutBackground = true
    }

    override fun setAdmin(enabled: Boolean) {
        binding.verifiedAdmin.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setShowRepliesClickListener(listener: OnClickListener) {
        binding.showReplies.setOnClickListener(listener)
    }

    override fun drawMessage(channel: GroupChannel, message: BaseMessage) {
        val selfUser = SendbirdChat.currentUser
        val isParentMessage = message.messageId == parentMessageId
        MessageViewBinder.loadProfileImage(binding.profile, message)
        binding.nickName.text = message.sender?.nickname
        MessageViewBinder.bindMessageText(binding.messageText, message, messageUIConfig, null, mentionedUserClicked, selfUser)
        MessageViewBinder.bindReplyCount(
            context, message, parentMessageId, messageMode, binding.showReplies, binding.repliesCountGroup, binding.repliesCount,
        )
        // A file message in a text-only row falls to the else branch and is drawn with the link
        // preview logic.
        if (showsImage && message is FileMessage) {
            binding.image.visibility = View.VISIBLE
            MessageViewBinder.loadFileThumbnail(binding.image, message, resources.getDimensionPixelSize(R.dimen.sb_size_60))
            MessageViewBinder.setMessageBackground(this, message, fadeOutBackground, messageMode, isParentMessage)
        } else {
            // The preview container is hidden when the message has no link data, so an earlier
            // preview does not remain.
            val hasOgTag = MessageViewBinder.hasOgMetaData(message)
            binding.ogtag.visibility = if (hasOgTag) View.VISIBLE else View.GONE
            if (hasOgTag) MessageViewBinder.bindOgTagView(binding.ogtag, message.ogMetaData)
            // Text rows use setHighlightBackground, which also receives the current user; image
            // rows use setMessageBackground without it.
            MessageViewBinder.setHighlightBackground(this, message, selfUser, fadeOutBackground, messageMode, isParentMessage)
        }
        // Cleared after use, so a later drawing does not fade again unless refresh runs first.
        fadeOutBackground = false
    }
}
