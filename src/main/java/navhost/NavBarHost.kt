package navhost

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.nav.config.NavConfigItem
import navroot.NavRoot

/**
 * The activity ([host]) that shows the nav bars: the bottom bar and the app bar's end items. As the
 * [NavRoot] NavViewModel.bindNavBars fills, the parent items go to the bar on the config's anchor side
 * (bottom: the bottom bar) and the child items to the other one.
 */
interface NavBarHost<T> : NavRoot<T> where T : Context, T : LifecycleOwner {
    val host: T
    val bottomNavBar: LinearLayout
    val topEndNavBar: LinearLayout

    override fun topNavBar(parentAnchor: NavConfigItem): LinearLayout =
        if (parentAnchor == NavConfigItem.BOTTOM) bottomNavBar else topEndNavBar

    override fun bottomNavBar(parentAnchor: NavConfigItem): LinearLayout =
        if (parentAnchor == NavConfigItem.BOTTOM) topEndNavBar else bottomNavBar

    override fun host(): T = host
}
