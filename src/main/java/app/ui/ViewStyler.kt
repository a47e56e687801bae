/*
 * Adjusts views from flags in the global app behavior, which is read again on each call. The two
 * methods tied to isMatchScreenDefaultOn and isMyBirthdayVisible always set a visibility. The
 * methods gated by isAutoSelectAllowed do nothing while that flag is off, so the view keeps its
 * previous state.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorProvider

class ViewStyler {

    fun updateVisibilityByFlag(
        view: View,
        isVisible: Boolean
    ) {
        // VISIBLE needs both the flag and isVisible to be true; any other combination gives GONE.
        if (AppBehaviorProvider.getAppBehavior().isMatchScreenDefaultOn() && isVisible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun setAllCapsIfEnabled(textView: TextView, shouldBeAllCaps: Boolean) {
        if (AppBehaviorProvider.getAppBehavior().isAutoSelectAllowed()) {
            textView.isAllCaps = shouldBeAllCaps
        }
    }

    fun applyBoldTypeface(textView: TextView, shouldBold: Boolean) {
        if (AppBehaviorProvider.getAppBehavior().isAutoSelectAllowed()) {
            if (shouldBold) {
                // Chooses montserrat_bold or public_sans_regular according to shouldBold, loading
                // the font through the text view's own context.
                textView.typeface = ResourcesCompat.getFont(textView.context, R.font.montserrat_bold)
            } else {
                textView.typeface = ResourcesCompat.getFont(textView.context, R.font.public_sans_regular)
            }
        }
    }

    fun setVisibilityIfEnabled(view: View, isVisible: Boolean) {
        if (AppBehaviorProvider.getAppBehavior().isAutoSelectAllowed()) {
            if (isVisible) view.visibility = View.VISIBLE else view.visibility = View.GONE
        }
    }

    fun setVisibilityIfEnabledAndVisible(view: View, isVisible: Boolean) {
        if (AppBehaviorProvider.getAppBehavior().isMyBirthdayVisible() && isVisible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
