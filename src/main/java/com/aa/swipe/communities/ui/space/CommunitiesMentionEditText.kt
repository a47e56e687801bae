package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet
import com.sendbird.android.user.User
import com.sendbird.uikit.widgets.MentionEditText

/** The space's message text field (in the message input's layout): the UIKit's mention-aware field. */
class CommunitiesMentionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MentionEditText(context, attrs) {

    private var selfUserId: String? = null

    /** The member's own id: the mention suggestions list the member as the whole space ("@space"). */
    fun setSelfUserId(selfUserId: String) {
        this.selfUserId = selfUserId
    }

    /** Picking the member's own row mentions the space: written "@space", sent as "@{space}". */
    override fun addMention(user: User) {
        super.addMention(if (user.userId == selfUserId) User(spaceMention, spaceMention) else user)
    }

    private companion object {
        const val spaceMention = "space"
    }
}
