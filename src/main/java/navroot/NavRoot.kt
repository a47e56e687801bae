package navroot

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.nav.config.NavConfigItem

/**
 * A screen holding the app's two nav bars; NavViewModel.bindNavBars fills them from the nav config.
 */
interface NavRoot<O> where O : Context, O : LifecycleOwner {
    /** The bar at the top, given where the config anchors the parent items. */
    fun topNavBar(parentAnchor: NavConfigItem): LinearLayout

    fun bottomNavBar(parentAnchor: NavConfigItem): LinearLayout

    /** The screen (context and lifecycle) the nav item views are created in. */
    fun host(): O
}
