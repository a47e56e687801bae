package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The preview image of a linked message (the link preview layouts hold it as their image view). */
class CommunitiesLinkedMessageImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
