package com.aa.swipe.swly.fennolia.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cluster of the top likes' thumbnails on the who-liked-you popups (its layouts place it; nothing else is called on it). */
class FennoLiaClusterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
