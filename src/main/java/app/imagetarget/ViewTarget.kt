/*
 * Adds to the load callbacks the view that the loaded image is shown in.
 */
package app.imagetarget

import android.view.View

interface ViewTarget<T : View> : TargetCallbacks {

    val view: T
}
