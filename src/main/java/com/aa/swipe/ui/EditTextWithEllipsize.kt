package com.aa.swipe.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A one-line edit field (the e-mail settings' address) whose text ends in an ellipsis while it is not
 * being edited and scrolls normally while it has focus.
 */
class EditTextWithEllipsize @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        ellipsize = if (focused) null else TextUtils.TruncateAt.END
    }
}
