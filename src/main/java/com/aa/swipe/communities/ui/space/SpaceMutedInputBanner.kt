package com.aa.swipe.communities.ui.space

import com.sendbird.uikit.modules.components.MessageInputComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ThemeResolver
import com.sendbird.uikit.widgets.MessageInputView
import com.sendbird.android.channel.MutedState

/**
 * Message input that swaps the input row for a muted description while the channel is muted.
 */
class SpaceMutedInputBanner : MessageInputComponent() {

    private lateinit var mutedDescriptionView: AppCompatTextView

    private fun updateMutedState(channel: GroupChannel) {
        // The root view must be a MessageInputView, or this cast throws.
        val inputHeaderView = getRootView() as MessageInputView

        // Check if the channel is muted
        val mutedState = channel.myMutedState
        // Only MUTED hides the input. Every other state shows it.
        val muted = mutedState == MutedState.MUTED

        val inputContainer = inputHeaderView.inputEditText.parent as View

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

    override fun notifyChannelChanged(channel: GroupChannel) {
        super.notifyChannelChanged(channel)
        // Recomputed on each channel bind and each message bind, so the banner follows the
        // channel's current mute state.
        updateMutedState(channel)
    }

    override fun notifyDataChanged(message: BaseMessage?, channel: GroupChannel) {
        super.notifyDataChanged(message, channel)
        updateMutedState(channel)
    }

    override fun onCreateView(context: android.content.Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        // mutedDescriptionView is assigned only here, so a bind before createView throws.
        val rootView = super.onCreateView(context, inflater, parent, args)

        // Find the muted description view by its ID
        mutedDescriptionView = rootView.findViewById<AppCompatTextView>(R.id.ebs_muted_description)!!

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
