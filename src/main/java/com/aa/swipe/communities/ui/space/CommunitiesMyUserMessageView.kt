package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet

/** The space's row for the member's own text message (the root of layout sb_view_my_user_message). */
class CommunitiesMyUserMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CommunitiesMessageView(context, attrs, showsImage = false)
