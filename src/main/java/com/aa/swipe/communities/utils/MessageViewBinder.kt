/*
 * Binds Sendbird message data onto chat row views: backgrounds that may fade out over two seconds,
 * link preview cards, avatars, reaction list state, reply counts, text with mention spans and file
 * thumbnails. The only state the functions share is the Glide options and the "space" id constant.
 * Text flows from bindMessageText into buildMentionSpans, which scans the mention template,
 * resolves each id through findMentionedUser and swaps each matched token for a styled, sometimes
 * clickable span. loadFileThumbnail picks an image source, sizes the view by orientation, and sets
 * the view back to wrap_content through setViewSize once Glide succeeds or fails.
 */
package com.aa.swipe.communities.utils

import com.sendbird.uikit.utils.IntentUtils
import com.sendbird.uikit.utils.MentionPatterns
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.utils.SoftInputUtils
import com.sendbird.uikit.utils.UserUtils

import com.sendbird.uikit.vm.PendingMessageRepository

import com.sendbird.uikit.SendbirdUIKit

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.OGMetaData

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.CommunitiesOgtagView
import com.aa.swipe.analytics.util.ThemeResolver
import com.bumptech.glide.load.engine.GlideException
import com.sendbird.android.user.User
import com.sendbird.uikit.widgets.EmojiReactionListView
import com.sendbird.uikit.widgets.RoundCornerView

import spans.SpaceMentionSpan

object MessageViewBinder {

    /**
     * Every thumbnail request shares these options; DiskCacheStrategy.ALL keeps both the source
     * data and the transformed result in Glide's disk cache.
     */
    private val glideOptions: com.bumptech.glide.request.RequestOptions = com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)

    fun setMessageBackground(
        view: View,
        message: BaseMessage,
        fadeOutBackground: Boolean,
        messageMode: Int,
        isParentMessage: Boolean,
    ) {
        // In mode 1 the parent row never gets a fade or highlight, whatever the message status.
        if (messageMode == 1 && isParentMessage) {
            view.setBackgroundResource(android.R.color.transparent)
            return
        }
        // A fade needs both a sent message and the caller's request; pending or failed messages,
        // or fadeOutBackground false, leave the row transparent.
        if (message.sendingStatus == com.sendbird.android.message.MessageStatus.SUCCEEDED && fadeOutBackground) {
            view.setBackgroundColor(view.context.getColor(ThemeResolver.resolveResourceId(view.context, R.attr.background_100, R.color.background_100)))
            // The "alpha" property goes through the drawable's setAlpha, so the background_100
            // color set just above fades from opaque to invisible over 2000 ms.
            ObjectAnimator.ofInt(view.background, "alpha", 255, 0).apply {
                duration = 2000
            }.start()
        } else {
            view.setBackgroundResource(android.R.color.transparent)
        }
    }

    fun bindOgTagView(parent: ViewGroup, ogMetaData: OGMetaData?) {
        // A null preview returns before any view change, so a reused parent keeps its earlier card
        // and click listener.
        if (ogMetaData == null) return
        // The card is built once and cached as child 0; later binds expect that child to be the
        // CommunitiesOgtagView added here and only rebind it.
        val ogtagView = if (parent.childCount == 0) {
            CommunitiesOgtagView(parent.context, null).also {
                parent.addView(it)
            }
        } else {
            parent.getChildAt(0) as CommunitiesOgtagView
        }
        ogtagView.bind(ogMetaData)

        parent.setOnClickListener {
            // The listener reads the url at click time; a null url makes the click do nothing.
            val intent = IntentUtils.getWebViewerIntent(ogMetaData.url ?: return@setOnClickListener)
            // runCatching keeps a failed startActivity, for example when nothing can open the
            // intent, from crashing the click.
            runCatching { ogtagView.context.startActivity(intent) }
        }
    }

    fun setHighlightBackground(
        view: View,
        message: BaseMessage,
        selfUser: User?,
        fadeOutBackground: Boolean,
        messageMode: Int,
        isParentMessage: Boolean,
    ) {
        // A text template that may be null; a mention of the "space" id is found by a substring
        // check on it below.
        val mentionedUser = message.mentionedMessageTemplate
        // Takes the first value of the first "mentions" meta array, or "" when either list is
        // empty; "" never contains "space", so that check then fails.
        val mentionTextDataUsers = message.getMetaArrays(listOf("mentions")).let { listMetaArray ->
            if (listMetaArray.isEmpty()) {
                ""
            } else {
                listMetaArray.first().value.let {
                    if (it.isEmpty()) {
                        ""
                    } else {
                        it.first()
                    }
                }
            }
        }

        // The highlight is checked in this order: a mode 1 parent row, then any mention of the
        // current user or of "space", then the optional fade.
        if (messageMode == 1 && isParentMessage) {
            view.setBackgroundResource(android.R.color.transparent)
        } else if (
            selfUser?.userId in message.mentionedUserIds ||
            (!mentionedUser.isNullOrBlank() && mentionedUser.contains(mentioned)) ||
            mentionTextDataUsers.contains(mentioned)
        ) {
            // A highlighted row stays opaque with no animation; alpha is set to 255 here, while
            // the fade branch below runs it down to 0.
            view.setBackgroundColor(view.context.getColor(ThemeResolver.resolveResourceId(view.context, R.attr.background_100, R.color.background_100)))
            view.background.alpha = 255
        } else {
            if (fadeOutBackground) {
                view.setBackgroundColor(view.context.getColor(ThemeResolver.resolveResourceId(view.context, R.attr.background_100, R.color.background_100)))
                ObjectAnimator.ofInt(view.background, "alpha", 255, 0).apply {
                    duration = 2000
                }.start()
            } else {
                view.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    fun loadProfileImage(profileView: ImageView, message: BaseMessage?) {
        if (message == null) return
        val sender = message.sender
        // A sender with an empty profileUrl gets the default user icon without starting a Picasso
        // request.
        if (sender != null && sender.profileUrl.isNotEmpty()) {
            loadImageUrl(profileView, sender.profileUrl)
        } else {
            profileView.setImageResource(R.drawable.icon_user)
        }
    }

    fun loadImageUrl(profileView: ImageView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            profileView.setImageResource(R.drawable.icon_user)
        } else {
            // The user icon is shown while the image loads and stays if the load fails, so the
            // view never stays empty.
            com.squareup.picasso.Picasso.get().load(imageUrl)
                .error(R.drawable.icon_user)
                .placeholder(R.drawable.icon_user)
                .transform(CircleCropTransformation())
                .into(profileView)
        }
    }

    fun updateReactionListState(view: EmojiReactionListView, channel: com.sendbird.android.channel.GroupChannel) {
        // Only users who can moderate may tap reactions or see the more button.
        val isOperator = GroupChannelUtils.canCurrentUserModerate(channel)
        view.isClickable = isOperator
        // refresh runs only when the more-button setting actually changes, so repeated binds with
        // the same channel redraw nothing.
        if (view.getUseMoreButton() != isOperator) {
            view.setUseMoreButton(isOperator)
            view.refresh()
        }
    }

    fun bindReplyCount(
        context: Context,
        message: BaseMessage,
        parentMessageId: Long,
        messageMode: Int,
        showReplies: AppCompatTextView,
        repliesCountGroup: View,
        repliesCount: AppCompatTextView,
    ) {
        // Example: replyCount 3 in mode 0 shows showReplies with the quantity-3 plural and hides
        // the count group. With replyCount 0 both views are hidden.
        val replyCount = message.threadInfo.replyCount

        when (messageMode) {
            0 -> {
                if (replyCount > 0) {
                    showReplies.text = context.resources.getQuantityString(R.plurals.thread_replies_count_pb, replyCount, replyCount)
                    showReplies.visibility = View.VISIBLE
                    repliesCountGroup.visibility = View.GONE
                } else {
                    repliesCountGroup.visibility = View.GONE
                    showReplies.visibility = View.GONE
                }
            }
            else -> {
                // Outside mode 0, only the row whose messageId equals parentMessageId shows the count.
                if (parentMessageId == message.messageId) {
                    // In this branch the group is shown even when replyCount is 0; the plural then
                    // uses quantity 0.
                    repliesCount.text = context.resources.getQuantityString(R.plurals.thread_replies_count_pb, replyCount, replyCount)
                    repliesCountGroup.visibility = View.VISIBLE
                    showReplies.visibility = View.GONE
                } else {
                    repliesCountGroup.visibility = View.GONE
                    showReplies.visibility = View.GONE
                }
            }
        }
    }

    fun bindMessageText(
        textView: TextView,
        message: BaseMessage?,
        uiConfig: com.sendbird.uikit.model.MessageUIConfig?,
        mentionedCurrentUserUIConfig: com.sendbird.uikit.model.TextUIConfig?,
        mentionedUserClicked: UserCallback,
        selfUser: User?,
    ) {
        if (message == null) return
        // Unknown message types show the raw message text with no mention spans.
        if (MessageUtils.isUnknownType(message)) {
            textView.text = message.message
        } else {
            val spannedMessage: CharSequence
            // File messages take mention data from the "mentions" meta array and text from name.
            // Others use message and mentionedMessageTemplate.
            if (message is FileMessage) {
                val listMetaArray = message.getMetaArrays(listOf("mentions"))

                val mentionTextDataUsers = if (listMetaArray.isEmpty()) {
                    ""
                } else {
                    // Like setHighlightBackground, only the first value of the first "mentions"
                    // array is used as the mention template.
                    if (listMetaArray[0].value.isEmpty()) {
                        ""
                    } else {
                        listMetaArray[0].value[0]
                    }
                }

                spannedMessage = buildMentionSpans(
                    textView.context, selfUser, message, uiConfig, mentionedCurrentUserUIConfig,
                    true, message.name, mentionTextDataUsers, mentionedUserClicked
                )
            } else {
                spannedMessage = buildMentionSpans(
                    textView.context, selfUser, message, uiConfig, mentionedCurrentUserUIConfig,
                    true, message.message, message.mentionedMessageTemplate, mentionedUserClicked
                )
            }

            textView.text = spannedMessage
        }
    }

    fun loadFileThumbnail(view: RoundCornerView, message: FileMessage, iconSize: Int) {
        val request: com.bumptech.glide.RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(view.context).asDrawable().apply(glideOptions)

        val fileInfo = PendingMessageRepository.getInstance().getFileInfo(message)
        val file = message.messageCreateParams?.file
        val thumbnail = message.thumbnails.lastOrNull()
        val thumbnailUrl = thumbnail?.url
        val fileUrl = fileInfo?.thumbnailPath

        var isLandscape = false
        // Source order is fileInfo URL, then the last thumbnail, then the local file, then plainUrl.
        // Only the first two set orientation, so the rest size as non-landscape.
        var load = if (fileInfo != null && !fileUrl.isNullOrEmpty()) {
            isLandscape = fileInfo.thumbnailWidth > fileInfo.thumbnailHeight
            request.load(fileUrl)
        } else if (thumbnail != null && !thumbnailUrl.isNullOrEmpty()) {
            isLandscape = thumbnail.width > thumbnail.height
            request.load(thumbnailUrl)
        } else if (file != null) {
            request.load(file)
        } else {
            // An empty plainUrl shows the no-preview icon and returns before any sizing or request.
            if (message.plainUrl.isEmpty()) {
                view.content.setImageResource(R.drawable.ic_no_preview)
                return
            }
            request.load(message.plainUrl)
        }

        // The type check ignores case, so a type such as "Image/PNG" also gets the placeholder and
        // the no-preview error image.
        if (message.type.lowercase().contains("image")) {
            load = load.placeholder(R.drawable.drawable_0x7f0801a2).error(R.drawable.ic_no_preview)
        }

        val width: Int
        val height: Int
        // Landscape takes width from sb_size_60 and height from sb_size_80; every other case swaps
        // the two.
        if (isLandscape) {
            width = view.context.resources.getDimensionPixelSize(R.dimen.sb_size_60)
            height = view.context.resources.getDimensionPixelSize(R.dimen.sb_size_80)
        } else {
            width = view.context.resources.getDimensionPixelSize(R.dimen.sb_size_80)
            height = view.context.resources.getDimensionPixelSize(R.dimen.sb_size_60)
        }

        // The fixed size holds the view's space while loading; both listener callbacks set it back
        // to wrap_content and return false, so Glide still sets the drawable or the error image
        // itself.
        setViewSize(view.content, width, height)
        load.override(width, height).listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean {
                setViewSize(view.content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
                setViewSize(view.content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return false
            }
        })
            .into(view.content)
    }

    fun buildMentionSpans(
        context: Context,
        selfUser: User?,
        message: BaseMessage,
        uiConfig: com.sendbird.uikit.model.MessageUIConfig?,
        mentionedCurrentUserUIConfig: com.sendbird.uikit.model.TextUIConfig?,
        mentionClickable: Boolean,
        text: CharSequence,
        mentionedText: CharSequence?,
        mentionedUserClicked: UserCallback,
    ): CharSequence {
        // With user mentions off or no mention text, the plain text is returned unchanged.
        if (SendbirdUIKit.isUsingUserMention() && !mentionedText.isNullOrEmpty()) {
            // Each match gives an id in group 1 and the whole token in group 0; the token becomes
            // the key that TextUtils.replace swaps for the built span.
            val matcher = MentionPatterns.MENTION.matcher(mentionedText)
            val mentionKeys = arrayListOf<String>()
            val mentionValues = arrayListOf<CharSequence>()
            // groupCount depends only on the pattern, so with fewer than two groups the loop stops
            // after the first find and nothing is replaced.
            while (matcher.find() && matcher.groupCount() >= 2) {
                val id = matcher.group(1)
                if (id != null) {
                    // Ids that resolve to no user are skipped, so their tokens stay in the result
                    // as raw template text.
                    val mentionedUser = findMentionedUser(message, id, selfUser)
                    if (mentionedUser != null) {
                        val mine = MessageUtils.isMine(message)
                        // Unlike the line above, this is true when the mentioned id is the current
                        // user's; only then is mentionedCurrentUserUIConfig passed to the span.
                        val currentUserMentioned = MessageUtils.isMine(id)
                        val prefix = SendbirdUIKit.userMentionConfig.trigger
                        val string: SpannableString
                        if (uiConfig != null) {
                            // The side is picked by sender: myMentionUIConfig for the current
                            // user's own messages, otherMentionUIConfig for all others; the chosen
                            // config must not be null, or the !! throws.
                            val userMentionConfig = (if (mine) uiConfig.myMentionUIConfig else uiConfig.otherMentionUIConfig)!!
                            // The "space" id gets a SpaceMentionSpan labelled "space"; any other
                            // id is labelled with the user's display name.
                            val spanInfo: com.sendbird.uikit.model.MentionSpan = if (id == mentioned) {
                                SpaceMentionSpan(prefix, mentioned, mentionedUser, userMentionConfig, if (currentUserMentioned) mentionedCurrentUserUIConfig else null)
                            } else {
                                com.sendbird.uikit.model.MentionSpan(prefix, UserUtils.getDisplayName(context, mentionedUser), mentionedUser, userMentionConfig, if (currentUserMentioned) mentionedCurrentUserUIConfig else null)
                            }
                            string = SpannableString(spanInfo.displayText)
                            string.setSpan(spanInfo, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            // With no uiConfig the token becomes plain text: the trigger plus
                            // "space" when the resolved user is selfUser, else the trigger plus
                            // the display name.
                            val nickname = if (mentionedUser == selfUser) mentioned else UserUtils.getDisplayName(context, mentionedUser)
                            string = SpannableString(prefix + nickname)
                        }

                        // "space" mentions are never clickable; other mentions hide the keyboard
                        // and pass the user to mentionedUserClicked, with no underline.
                        if (mentionClickable && id != mentioned) {
                            string.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        SoftInputUtils.hideSoftKeyboard(widget)
                                        mentionedUserClicked.onUserReceived(mentionedUser)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = false
                                    }
                                },
                                0,
                                string.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }

                        mentionValues.add(string)
                        mentionKeys.add(matcher.group(0) ?: "")
                    }
                }
            }
            // When mention spans are built, the result comes from mentionedText, not from text;
            // text is returned only when mentions are off or the template is empty.
            return android.text.TextUtils.replace(mentionedText, mentionKeys.toTypedArray(), mentionValues.toTypedArray())
        }
        return text
    }

    fun findMentionedUser(
        message: BaseMessage,
        targetUserId: String,
        selfUser: User?,
    ): User? {
        // Users listed on the message win, even for an id equal to "space".
        for (user in message.mentionedUsers) {
            if (user.userId == targetUserId) {
                return user
            }
        }

        return when (targetUserId) {
            // Only the "space" id falls back to selfUser, which may be null; any other unlisted id
            // yields null, so buildMentionSpans leaves its token unchanged.
            mentioned -> selfUser
            else -> null
        }
    }

    fun hasOgMetaData(message: BaseMessage): Boolean {
        // Requires ogMetaData plus non-blank title, description and url. Of the image's url and secureUrl, at least one must
        // be non-blank.
        return message.ogMetaData != null &&
            !(message.ogMetaData?.defaultImage?.url.isNullOrBlank() &&
                    message.ogMetaData?.defaultImage?.secureUrl.isNullOrBlank()) &&
            !message.ogMetaData?.title.isNullOrBlank() &&
            !message.ogMetaData?.description.isNullOrBlank() &&
            !message.ogMetaData?.url.isNullOrBlank()
    }

    fun setViewSize(view: View, width: Int, height: Int) {
        // This writes into the existing layout params, so the view must already have them, as
        // views attached to a parent do; otherwise the access throws.
        view.layoutParams.width = width
        view.layoutParams.height = height
        view.requestLayout()
    }
    /**
     * The reserved mention id; it is matched against mention ids, template text and the meta array
     * value, and shown as the label for the current user.
     */
    private const val mentioned = "space"
}
