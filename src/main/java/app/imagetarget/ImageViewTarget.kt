/*
 * Backs the animated target with an ImageView, reading and writing its drawable directly; two
 * targets are equal, and hash alike, when they wrap the same view.
 */
package app.imagetarget

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(override val view: ImageView) : AnimatedViewTarget<ImageView>() {

    override val drawable: Drawable?
        get() = view.drawable

    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageViewTarget && view == other.view)
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
