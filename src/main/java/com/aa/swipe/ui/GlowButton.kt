package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The call-to-action button of the who-liked-you interstitials; the screens and bindings use it as a
 * plain button (text, colours, click listener).
 */
class GlowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
