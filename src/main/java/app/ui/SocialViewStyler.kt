/*
 * Styles views and shows or hides them depending on whether the search modes in appConfiguration
 * include SearchMode.Social. The configuration is read on every call.
 */
package app.ui

import android.view.View
import android.widget.TextView
import search.SearchMode
import com.aa.swipe.R
import com.aa.swipe.main.AppConfiguration

class SocialViewStyler(private val appConfiguration: AppConfiguration) {

    fun applySocialTextAppearance(textView: TextView, isBold: Boolean) {
        if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            textView.setTextAppearance(R.style.peopleTabText)
        } else {
            textView.setTextAppearance(R.style.otherTabText)
        }
    }

    /**
     * Outside social mode the view is left untouched rather than hidden. setVisibleForNonSocial
     * below is the mirror case.
     */
    fun setVisibleForSocial(view: View, isVisible: Boolean) {
        if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            if (isVisible) view.visibility = View.VISIBLE else view.visibility = View.GONE
        }
    }

    fun setVisibleForNonSocial(view: View, isVisible: Boolean) {
        if (!appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            if (isVisible) view.visibility = View.VISIBLE else view.visibility = View.GONE
        }
    }

    fun setVisibleForSocialOrEmpty(view: View, isVisible: Boolean) {
        // This also applies when unreadBadgeTypes is empty, even outside social mode.
        if (appConfiguration.searchModes.value.contains(SearchMode.Social) || appConfiguration.unreadBadgeTypes.value.isEmpty()) {
            if (isVisible) view.visibility = View.VISIBLE else view.visibility = View.GONE
        }
    }
}
