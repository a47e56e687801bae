package navhost

import android.widget.LinearLayout

/** The activity ([host]) that shows the nav bars: the bottom bar and the app bar's end items. */
interface NavBarHost<T> {
    val host: T
    val bottomNavBar: LinearLayout
    val topEndNavBar: LinearLayout
}
