package app.nav

import androidx.fragment.app.Fragment
import com.aa.swipe.nav.option.NavOption2

data class NavMenuItem(
    val option: NavOption2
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
        if (option.getVisibilityCondition().invoke())
            /**
             * The condition is checked on every call. When it is false, a new Fragment is returned
             * and the cache is left untouched.
             */
            instance ?: option.createFragment().also { instance = it }
        else option.createFragment()

    val itemId: Int get() = option.id

    /**
     * Matches on id alone, and null never matches.
     */
    fun isSameItem(item: NavOption2?): Boolean = item != null && this.option.id == item.id

    fun clearCachedFragment() {
        // The cached Fragment is dropped only when the condition is false.
        if (!option.getVisibilityCondition().invoke()) instance = null
    }
}
