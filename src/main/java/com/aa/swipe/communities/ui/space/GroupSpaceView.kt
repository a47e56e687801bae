/*
 * Wraps the chat kit's channel status view inside an empty-states layout and adds a group-level
 * state that can override it. onCreateView must run first: it inflates the binding, nests the
 * kit's view in otherStates and finds the alert views. bindChannel must run before any EMPTY
 * status arrives, because notifyStatusChanged reads the cover URL and name. Every channel status
 * is recorded, but while a group state other than NONE is set the display is left alone; setStatus
 * shows BANNED as an error, and setting NONE replays the recorded channel status.
 */
package com.aa.swipe.communities.ui.space

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.sendbird.android.channel.GroupChannel
import com.aa.swipe.R
import com.elvodex.databinding.EmptyStatesBinding
import com.sendbird.uikit.widgets.StatusFrameView
import com.google.android.material.shape.ShapeAppearanceModel
import com.sendbird.uikit.modules.components.ChannelStatusComponent
import com.squareup.picasso.Picasso

class GroupSpaceView : ChannelStatusComponent() {

    /**
     * Group-level state; while it is anything but NONE, channel status updates are recorded but
     * not shown.
     */
    private var groupSpaceState: GroupSpaceStatus = GroupSpaceStatus.NONE
    private lateinit var binding: EmptyStatesBinding
    private lateinit var alertIconView: AppCompatImageView
    private lateinit var alertTextView: AppCompatTextView

    /**
     * Last status from the kit, kept so it can be shown again once the group state goes back to
     * NONE.
     */
    private var currentStatus: StatusFrameView.Status = StatusFrameView.Status.NONE

    /**
     * Both are lateinit, so reading them before bindChannel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channelCoverUrl: String
    private lateinit var channelName: String

    override fun notifyStatusChanged(status: StatusFrameView.Status) {
        currentStatus = status
        // A group-level state such as a ban takes precedence over the channel status
        if (groupSpaceState != GroupSpaceStatus.NONE) return
        super.notifyStatusChanged(status)
        binding.communitiesStatusState = status
        if (status == StatusFrameView.Status.EMPTY) {
            // An empty cover URL shows the placeholder directly instead of starting an image load.
            if (channelCoverUrl.isEmpty()) {
                binding.emptySpace.spaceIcon.setImageResource(R.drawable.spaces_image_placeholder)
            } else {
                // Shows the placeholder while loading and keeps it if the load fails.
                Picasso.get()
                    .load(channelCoverUrl)
                    .placeholder(R.drawable.spaces_image_placeholder)
                    .error(R.drawable.spaces_image_placeholder)
                    .into(binding.emptySpace.spaceIcon)
            }
            binding.emptySpace.chatSpaceName.text = channelName
        }
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, bundle: Bundle?): View {
        val view = super.onCreateView(context, inflater, parent, bundle)
        // The non-null assertion throws if the kit's layout lacks either alert view.
        alertIconView = view.findViewById<AppCompatImageView>(R.id.group_alert_icon)!!
        alertTextView = view.findViewById<AppCompatTextView>(R.id.group_alert_text)!!
        binding = EmptyStatesBinding.inflate(inflater, parent, false).apply {
            communitiesStatusState = StatusFrameView.Status.NONE
            emptySpace.spaceIcon.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(0, context.resources.getDimensionPixelSize(R.dimen.corner_size_all).toFloat())
                .build()
        }
        // Makes the kit's view fill the otherStates container it is added to.
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.otherStates.addView(view)
        // Returns the wrapper root, not the kit's view, so the host shows the combined layout.
        return binding.root
    }

    fun setStatus(status: GroupSpaceStatus) {
        // Setting the same state again does nothing.
        if (groupSpaceState == status) return
        groupSpaceState = status
        when (status) {
            GroupSpaceStatus.BANNED -> {
                binding.communitiesStatusState = StatusFrameView.Status.ERROR
                // Calls the superclass directly because the override would return early now that
                // the state is BANNED.
                super.notifyStatusChanged(StatusFrameView.Status.ERROR)
                alertIconView.setImageResource(R.drawable.banned_user_warning_symbol)
                alertTextView.setText(R.string.banned_space_text)
            }

            else -> {
                // For NONE, the override now passes its check and redraws the last channel status.
                notifyStatusChanged(currentStatus)
            }
        }
    }

    fun bindChannel(channel: GroupChannel) {
        channelCoverUrl = channel.coverUrl
        channelName = channel.name
    }
}
