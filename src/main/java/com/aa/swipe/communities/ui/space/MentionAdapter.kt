/*
 * Extends the Sendbird suggested-mention adapter so that, when channel mentions are enabled, the
 * suggestion whose user id equals selfUserId is drawn as a separate row. getItemViewType picks the
 * row type, and onCreateViewHolder inflates a profile summary layout for that type with the
 * listener from setChannelMentionOnCLickListener, while other rows use the base adapter's views.
 */
package com.aa.swipe.communities.ui.space

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sendbird.android.user.User
import com.aa.swipe.R
import com.elvodex.databinding.ProfileSummaryBinding
import com.sendbird.uikit.activities.viewholder.BaseViewHolder
import com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter
import com.sendbird.uikit.interfaces.OnItemClickListener

class MentionAdapter(
    private val selfUserId: String,
    private val isChannelMentionEnabled: Boolean,
) : SuggestedMentionListAdapter(false) {

    companion object {
        private const val channelMention = 1
        private const val userMention = 0

        private fun dispatchMentionClick(
            listener: OnItemClickListener<User>?,
            view: View,
            position: Int,
            data: User
        ) {
            listener?.onItemClick(view, position, data)
        }
    }

    private var channelMentionOnCLickListener: View.OnClickListener? = null

    override fun setOnMentionClickListener(listener: OnItemClickListener<User>?) {
        // Item clicks go through dispatchMentionClick, which does nothing when listener is null,
        // and the same listener is then also handed to the base method.
        super.setItemClickListener { view, position, data ->
            dispatchMentionClick(
                listener,
                view,
                position,
                data
            )
        }
        super.setOnMentionClickListener(listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<User> {
        if (viewType == userMention) {
            return super.onCreateViewHolder(parent, viewType)
        }
        val binding: ProfileSummaryBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.profile_summary,
                parent,
                false
            )
        // The listener is read only when a holder is created, so one set later does not reach rows
        // already built.
        binding.root.setOnClickListener(channelMentionOnCLickListener)

        return UserViewHolder(binding)
    }

    fun setChannelMentionOnCLickListener(channelMentionOnCLickListener: View.OnClickListener?) {
        this.channelMentionOnCLickListener = channelMentionOnCLickListener
    }

    override fun getItemViewType(position: Int): Int {
        // the item carrying the own user id is shown as the channel mention row
        return if (isChannelMentionEnabled) {
            // Type 1 sends the row to the profile summary layout in onCreateViewHolder, and type 0
            // sends it to the base adapter.
            if (selfUserId == getItem(position).userId) channelMention
            else userMention
        } else {
            super.getItemViewType(position)
        }
    }

}
