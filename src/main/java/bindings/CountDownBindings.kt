/*
 * Passes a target date, a listener and two optional colours unchanged to the view's
 * startCountDown. As a member extension, it can only be called with a CountDownBindings in scope.
 */
package bindings

import com.aa.swipe.ui.countdowntextview.CountDownListener
import com.aa.swipe.ui.countdowntextview.CountDownTextView
import java.util.Date

class CountDownBindings {

    fun CountDownTextView.setCountDownText(
        date: Date?,
        listener: CountDownListener?,
        prefixColor: Int?,
        suffixColor: Int?
    ) {
        startCountDown(date, listener, prefixColor, suffixColor)
    }

}
