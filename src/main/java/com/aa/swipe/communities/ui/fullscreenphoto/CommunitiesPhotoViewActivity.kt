/*
 * Shows one image message full screen by hosting the Sendbird UIKit PhotoViewFragment.
 * createIntent packs the message fields into extras under string keys, and onCreate reads them
 * back under the same keys and passes them to the fragment builder, so both sides must use
 * identical keys. The activity implements LoadingIndicator by toggling the loading_container view.
 */
package com.aa.swipe.communities.ui.fullscreenphoto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sendbird.android.channel.ChannelType
import com.aa.swipe.R
import com.sendbird.uikit.fragments.PhotoViewFragment
import com.sendbird.uikit.interfaces.LoadingIndicator
import com.sendbird.android.message.FileMessage
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.utils.MessageUtils

class CommunitiesPhotoViewActivity: AppCompatActivity(), LoadingIndicator {
    /**
     * Set in onCreate after the layout is inflated; until then it is null and the loading calls do
     * nothing.
     */
    private var loadingView: View? = null

    override fun showLoading(): Boolean {
        loadingView?.visibility = View.VISIBLE
        return true
    }

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen)
        loadingView = findViewById(R.id.loading_container)
        val intent = intent
        // Absent long extras default to 0, so a missing message id or creation time arrives as 0.
        val messageId = intent.getLongExtra("KEY_MESSAGE_ID", 0)
        val senderId = intent.getStringExtra("KEY_SENDER_ID")
        val channelUrl = intent.getStringExtra("KEY_CHANNEL_URL")
        val fileName = intent.getStringExtra("KEY_MESSAGE_FILENAME")
        val imageUrl = intent.getStringExtra("KEY_IMAGE_URL")
        val mimeType = intent.getStringExtra("KEY_MESSAGE_MIMETYPE")
        val senderName = intent.getStringExtra("KEY_MESSAGE_SENDER_NAME")
        val createdAt = intent.getLongExtra("KEY_MESSAGE_CREATEDAT", 0)
        // createIntent stores the channel type as a Serializable; if the extra is absent the
        // nullable cast yields null.
        val channelType = intent.getSerializableExtra("KEY_CHANNEL_TYPE") as ChannelType?
        val deletable = intent.getBooleanExtra(
            "KEY_DELETABLE_MESSAGE",
            MessageUtils.isMine(senderId)
        )
        // If the intent has no deletable flag, it falls back to MessageUtils.isMine(senderId); the
        // builder also gets the current user id from SendbirdUIKit.
        val fragment = PhotoViewFragment.Builder(
            senderId,
            fileName,
            channelUrl,
            imageUrl,
            mimeType,
            senderName,
            createdAt,
            messageId,
            channelType,
            SendbirdUIKit.getCurrentUserId(),
            deletable
        )
            .attachTo(this)
            .build()
        // Runs any queued fragment transactions before the photo fragment replaces the container's
        // content.
        supportFragmentManager.executePendingTransactions()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    companion object {
        /**
         * Requires message.sender to be non-null, or the !! calls throw. Because the deletable
         * flag is always put here via isDeletableMessage, the isMine fallback in onCreate applies
         * only to intents built elsewhere.
         */
        fun createIntent(context: Context, channelType: ChannelType, message: FileMessage): Intent {
            val intent = Intent(context, CommunitiesPhotoViewActivity::class.java)
            intent.putExtra("KEY_MESSAGE_ID", message.messageId)
            intent.putExtra("KEY_MESSAGE_FILENAME", message.name)
            intent.putExtra("KEY_CHANNEL_URL", message.channelUrl)
            intent.putExtra("KEY_IMAGE_URL", message.url)
            intent.putExtra("KEY_MESSAGE_MIMETYPE", message.type)
            intent.putExtra("KEY_MESSAGE_CREATEDAT", message.createdAt)
            intent.putExtra("KEY_SENDER_ID", message.sender!!.userId)
            intent.putExtra("KEY_MESSAGE_SENDER_NAME", message.sender!!.nickname)
            intent.putExtra("KEY_CHANNEL_TYPE", channelType)
            intent.putExtra("KEY_DELETABLE_MESSAGE", MessageUtils.isDeletableMessage(message))
            return intent
        }
    }
}
