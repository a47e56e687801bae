/*
 * Image-load callbacks with empty defaults, so an implementer overrides only the events it needs.
 */
package app.imagetarget

import android.graphics.drawable.Drawable

interface TargetCallbacks {

    fun onSuccess(result: Drawable) {}

    fun onStart(placeholder: Drawable?) {}

    fun onError(error: Drawable?) {}
}
