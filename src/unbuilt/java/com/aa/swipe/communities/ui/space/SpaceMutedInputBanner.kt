package com.aa.swipe.communities.ui.space

import components.BaseMessageInputComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ThemeResolver
import com.sendbird.uikit.widgets.MessageInputView
import status.ChannelMuteState

/**
 * Message input that swaps the input row for a muted description while the channel is muted.
 */
class SpaceMutedInputBanner : BaseMessageInputComponent() {

    private lateinit var mutedDescriptionView: AppCompatTextView

    private fun updateMutedState(channel: GroupChannel) {
        // The root view must be a MessageInputView, or this cast throws.
        val inputHeaderView = rootView as MessageInputView

        // Check if the channel is muted
        val mutedState = channel.mutedState
        // Only MUTED hides the input. Every other state shows it.
        val muted = mutedState == ChannelMuteState.MUTED

        val inputContainer = inputHeaderView.getBinding().h.parent as View

        // Determine visibility of the input container and muted description
        val headerVisibility: Int
        if (muted) {
            headerVisibility = View.GONE
            mutedDescriptionView.visibility = View.VISIBLE
        } else {
            headerVisibility = View.VISIBLE
            mutedDescriptionView.visibility = View.GONE
        }

        // Apply the visibility to the parent of the binding's h view
        inputContainer.visibility = headerVisibility
    }

    override fun bindChannel(channel: GroupChannel) {
        super.bindChannel(channel)
        // Recomputed on each channel bind and each message bind, so the banner follows the
        // channel's current mute state.
        updateMutedState(channel)
    }

    override fun bindMessage(message: BaseMessage?, channel: GroupChannel) {
        super.bindMessage(message, channel)
        updateMutedState(channel)
    }

    override fun createView(context: android.content.Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        // mutedDescriptionView is assigned only here, so a bind before createView throws.
        val rootView = super.createView(context, inflater, parent, args)

        // Find the muted description view by its ID
        mutedDescriptionView = rootView.findViewById(R.id.ebs_muted_description)

        // Retrieve the muted description style using ThemeResolver
        val mutedDescriptionStyle = ThemeResolver.resolveResourceId(
            context,
            R.attr.chMessageInputMutedDescrioptionTextAppearance,
            R.style.TextAppearance_Spacemarket_Body3_Disabled_Regular
        )

        // Apply the style to the muted description view
        mutedDescriptionView.setTextAppearance(mutedDescriptionStyle)

        return rootView
    }
}
