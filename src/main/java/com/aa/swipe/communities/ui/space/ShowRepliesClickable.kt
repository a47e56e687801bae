/*
 * Contract for objects that accept a View click listener for showing replies.
 */
package com.aa.swipe.communities.ui.space

import android.view.View

interface ShowRepliesClickable {
    fun setShowRepliesClickListener(listener: View.OnClickListener)
}
