@file:JvmName("SelfieStatusBindingAdaptersKt")

package bindings

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * A conversation message's bubble and text sit at the end of the row when the user sent the message
 * and at the start when the match did (item_message's binding calls it on both).
 */
fun loadWaveBitmap(view: View, userSender: Boolean) {
    val gravity = if (userSender) Gravity.END else Gravity.START
    when (val params = view.layoutParams) {
        is LinearLayout.LayoutParams -> params.gravity = gravity
        is FrameLayout.LayoutParams -> params.gravity = gravity
        else -> return
    }
    view.layoutParams = view.layoutParams
}
