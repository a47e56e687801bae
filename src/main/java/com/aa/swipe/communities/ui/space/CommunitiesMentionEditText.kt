package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet
import com.sendbird.uikit.widgets.MentionEditText

/** The space's message text field (in the message input's layout): the UIKit's mention-aware field. */
class CommunitiesMentionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MentionEditText(context, attrs)
