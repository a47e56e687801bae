package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet

/** The space's row for another member's photo message (the root of layout sb_view_other_file_image_message). */
class CommunitiesOtherImageFileMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CommunitiesMessageView(context, attrs, showsImage = true)
