// Stand-in for the Sendbird UIKit (com.sendbird.uikit.fragments, not served): the full-screen photo of a file
// message, with its sender and time, and a delete button when the message may be deleted.
package com.sendbird.uikit.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageRetrievalParams
import com.sendbird.uikit.interfaces.LoadingIndicator

class PhotoViewFragment : Fragment() {
    private var loadingIndicator: LoadingIndicator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val photo = ImageView(context).apply { tag = TAG_PHOTO }
        val sender = TextView(context).apply { tag = TAG_SENDER; text = args.getString(KEY_SENDER_NAME) }
        val time = TextView(context).apply {
            tag = TAG_TIME
            text = DateFormat.getMediumDateFormat(context).format(java.util.Date(args.getLong(KEY_CREATED_AT)))
        }
        val delete = Button(context).apply {
            tag = TAG_DELETE
            text = context.getString(android.R.string.cut)
            visibility = if (args.getBoolean(KEY_DELETABLE)) View.VISIBLE else View.GONE
            setOnClickListener { deleteMessage(args) }
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(sender); addView(time); addView(delete)
        }
        loadPhoto(photo, args.getString(KEY_IMAGE_URL))
        return FrameLayout(context).apply {
            addView(photo, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(header, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        }
    }

    private fun loadPhoto(photo: ImageView, url: String?) {
        loadingIndicator?.showLoading()
        com.bumptech.glide.Glide.with(photo).load(url).listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
            override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?,
                                      target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean {
                loadingIndicator?.hideLoading(); return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?,
                                         dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
                loadingIndicator?.hideLoading(); return false
            }
        }).into(photo)
    }

    /** Deletes the message from its channel, then closes the screen. */
    private fun deleteMessage(args: Bundle) {
        val channelUrl = args.getString(KEY_CHANNEL_URL) ?: return
        val messageId = args.getLong(KEY_MESSAGE_ID)
        GroupChannel.getChannel(channelUrl) { channel, e ->
            if (channel == null || e != null) return@getChannel
            BaseMessage.getMessage(MessageRetrievalParams(channelUrl, ChannelType.GROUP, messageId)) { message, error ->
                if (message != null && error == null) channel.deleteMessage(message) { failure -> if (failure == null) activity?.finish() }
            }
        }
    }

    class Builder(
        senderId: String?, fileName: String?, channelUrl: String?, url: String?, mimeType: String?, senderNickname: String?,
        createdAt: Long, messageId: Long, channelType: ChannelType?, currentUserId: String?, deletable: Boolean,
    ) {
        private val args = Bundle().apply {
            putString(KEY_SENDER_ID, senderId); putString(KEY_FILE_NAME, fileName); putString(KEY_CHANNEL_URL, channelUrl)
            putString(KEY_IMAGE_URL, url); putString(KEY_MIME_TYPE, mimeType); putString(KEY_SENDER_NAME, senderNickname)
            putLong(KEY_CREATED_AT, createdAt); putLong(KEY_MESSAGE_ID, messageId); putSerializable(KEY_CHANNEL_TYPE, channelType)
            putString(KEY_CURRENT_USER_ID, currentUserId); putBoolean(KEY_DELETABLE, deletable)
        }
        private var loadingIndicator: LoadingIndicator? = null

        /** The screen whose loading indicator shows while the photo loads. */
        fun attachTo(loadingIndicator: LoadingIndicator): Builder = apply { this.loadingIndicator = loadingIndicator }

        fun build(): PhotoViewFragment = PhotoViewFragment().also {
            it.arguments = args
            it.loadingIndicator = loadingIndicator
        }
    }

    companion object {
        const val TAG_PHOTO = "photo"
        const val TAG_SENDER = "sender"
        const val TAG_TIME = "time"
        const val TAG_DELETE = "delete"
        private const val KEY_SENDER_ID = "KEY_SENDER_ID"
        private const val KEY_FILE_NAME = "KEY_MESSAGE_FILENAME"
        private const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_MIME_TYPE = "KEY_MESSAGE_MIMETYPE"
        private const val KEY_SENDER_NAME = "KEY_MESSAGE_SENDER_NAME"
        private const val KEY_CREATED_AT = "KEY_MESSAGE_CREATEDAT"
        private const val KEY_MESSAGE_ID = "KEY_MESSAGE_ID"
        private const val KEY_CHANNEL_TYPE = "KEY_CHANNEL_TYPE"
        private const val KEY_CURRENT_USER_ID = "KEY_CURRENT_USER_ID"
        private const val KEY_DELETABLE = "KEY_DELETABLE_MESSAGE"
    }
}
