package contextmenu

import android.content.Context
import android.view.View

/** The center item of a screen's contextual menu; without a view of its own the host shows its default one. */
interface ContextualMenuItem {
    fun createView(context: Context): View? = null
}
