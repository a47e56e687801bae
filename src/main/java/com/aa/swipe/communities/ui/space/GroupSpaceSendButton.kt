package com.aa.swipe.communities.ui.space

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The space's send button (in the message input's layout). It keeps the click listener it was last given, so the
 * space screen can take over the click and still run the input's own send.
 */
class GroupSpaceSendButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {

    var sendButtonOnClickListener: OnClickListener? = null
        private set

    override fun setOnClickListener(l: OnClickListener?) {
        sendButtonOnClickListener = l
        super.setOnClickListener(l)
    }
}
