package com.aa.swipe.settings.search

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The base of the settings screen's search preferences section: the frame its binding's root is added to. */
abstract class SearchPreferencesBase(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle)
