/*
 * View holder that wraps the root of a profile summary layout for User items but binds no data for
 * each item.
 */
package com.aa.swipe.communities.ui.space

import com.sendbird.uikit.activities.viewholder.BaseViewHolder
import com.elvodex.databinding.ProfileSummaryBinding
import com.sendbird.android.user.User

class UserViewHolder(binding: ProfileSummaryBinding) : BaseViewHolder<User>(binding.root) {
    override fun bind(item: User) {
        // Nothing is bound per item.
    }
}
