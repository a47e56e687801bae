package app.nav

import androidx.fragment.app.Fragment
import com.aa.swipe.nav.option.NavOption2

data class NavMenuItem(
    val navItem: NavOption2
) {
    /**
     * Cached Fragment instance, kept only while the item's condition holds.
     */
    private var instance: Fragment? = null

    /**
     * Resolves and returns the Fragment for this navigation menu item.
     * While the item's condition holds, the Fragment is created once and cached for reuse;
     * otherwise a new Fragment is created on each call.
     */
    fun resolveFragment(): Fragment =
        if (navItem.visibilityChecker.invoke())
            /**
             * The condition is checked on every call. When it is false, a new Fragment is returned
             * and the cache is left untouched.
             */
            instance ?: navItem.createFragment().also { instance = it }
        else navItem.createFragment()

    fun getItemId(): Int = navItem.id

    /**
     * Matches on id alone, and null never matches.
     */
    fun isSameItem(item: NavOption2?): Boolean = item != null && this.navItem.id == item.id

    fun clearCachedFragment() {
        // The cached Fragment is dropped only when the condition is false.
        if (!navItem.visibilityChecker.invoke()) instance = null
    }
}
