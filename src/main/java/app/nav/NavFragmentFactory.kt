package app.nav

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.nav.NavViewModel

/**
 * An item can be shown as a Fragment or as a View built directly. The type bound makes createView
 * take a context that is also a LifecycleOwner.
 */
interface NavFragmentFactory {
    /**
     * Creates a Fragment for the navigation item.
     *
     * @return The created Fragment
     */
    fun createFragment(): Fragment

    /**
     * Creates a View directly for the navigation item.
     *
     * @param context The Android context, which is also a LifecycleOwner
     * @param root The parent ViewGroup
     * @param navViewModel The NavViewModel for state management
     * @return The created View
     */
    fun <T> createView(context: T, root: ViewGroup, navViewModel: NavViewModel): View
        where T : Context, T: LifecycleOwner

    /**
     * Returns a lambda that yields a boolean condition for this navigation item.
     *
     * @return A lambda returning the condition
     */
    fun getVisibilityCondition(): () -> Boolean
}
