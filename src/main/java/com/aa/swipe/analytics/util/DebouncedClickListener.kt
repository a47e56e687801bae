package com.aa.swipe.analytics.util

import android.view.View

/** Passes a click on to [clickListener] unless the same listener got one within ClickDebouncer's interval. */
class DebouncedClickListener(private val clickListener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickDebouncer.isClickAllowed("DebouncedClickListener@" + System.identityHashCode(this))) {
            clickListener.onClick(v)
        }
    }
}
