package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet

/** The space's row for another member's text message (the root of layout sb_view_other_user_message). */
class CommunitiesOtherUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CommunitiesMessageView(context, attrs, showsImage = false)
