package com.aa.swipe.communities.ui.space

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.chat.connection.ChatConnection
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.communities.utils.CommunityEntryPoint
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import uikit.facade.UIKitFacade

/** Shows one space: the chat UIKit's channel screen for the space's channel. */
@AndroidEntryPoint
class GroupSpaceActivity : GroupSpaceActivityBase() {
    @Inject
    lateinit var connectionStateHandler: ChatConnection

    @Inject
    lateinit var sendBirdAdapter: UIKitFacade

    @Inject
    lateinit var threadedMessagesRepository: ChatMessageRepository2

    override val TAG: String = "GroupSpaceActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channelUrl = intent.getStringExtra(KEY_CHANNEL_URL)
        // Without a space or a connected chat user there is nothing to show.
        if (channelUrl.isNullOrEmpty() || !connectionStateHandler.userConnectionState.value) {
            finish()
            return
        }
        // The space's screen replaces itself in this container when it opens a thread or goes back to the space.
        val container = FrameLayout(this).apply { id = com.aa.swipe.R.id.fragment_container_view }
        setContentView(container)
        if (savedInstanceState == null) {
            val args = Bundle().apply {
                putLong(KEY_STARTING_POINT, intent.getLongExtra(KEY_STARTING_POINT, -1L))
                putString(CommunitiesConstants.sourceTag, intent.getStringExtra(CommunitiesConstants.sourceTag))
                putLong(CommunitiesConstants.targetMessageIdTag, intent.getLongExtra(CommunitiesConstants.targetMessageIdTag, 0L))
            }
            supportFragmentManager.beginTransaction()
                .replace(container.id, sendBirdAdapter.getChannelFragment(channelUrl, args))
                .commit()
        }
    }

    override fun onDestroy() {
        // Replies loaded for this space are dropped once the space is closed for good.
        if (isFinishing) lifecycleScope.launch(NonCancellable) { threadedMessagesRepository.clearMessages() }
        super.onDestroy()
    }

    companion object {
        const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
        const val KEY_STARTING_POINT = "KEY_STARTING_POINT"

        /** Opens the space [channelUrl] from the spaces home, at the message created at [startingPoint]. */
        @JvmStatic
        fun createIntent(context: Context, channelUrl: String, startingPoint: Long): Intent =
            newIntent(context, channelUrl, startingPoint, CommunityEntryPoint.Homepage, 0L)

        /** Opens the space [channelUrl] from [entryPoint], scrolled to [targetMessageId] when it is not 0. */
        @JvmStatic
        fun newIntent(
            context: Context,
            channelUrl: String,
            startingPoint: Long,
            entryPoint: CommunityEntryPoint,
            targetMessageId: Long,
        ): Intent = Intent(context, GroupSpaceActivity::class.java)
            .putExtra(KEY_CHANNEL_URL, channelUrl)
            .putExtra(KEY_STARTING_POINT, startingPoint)
            .putExtra(CommunitiesConstants.sourceTag, entryPoint.value)
            .putExtra(CommunitiesConstants.targetMessageIdTag, targetMessageId)
    }
}
