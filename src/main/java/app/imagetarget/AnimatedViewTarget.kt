/*
 * Shows each image-load drawable in a view and keeps an Animatable drawable running only while a
 * lifecycle is started. The start, error and success callbacks all go through replaceDrawable. It
 * stops the current drawable's animation, hands the new drawable to the subclass, then starts or
 * stops it from the started flag. The lifecycle onStart and onStop set that flag and re-apply it
 * to whatever drawable is showing.
 */
package app.imagetarget

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.transition.TransitionTarget

abstract class AnimatedViewTarget<T : View> : ViewTarget<T>, TransitionTarget, DefaultLifecycleObserver {

    // Animatable drawables only run while the lifecycle is started
    private var started = false

    abstract fun setDrawable(drawable: Drawable?)

    abstract override val drawable: Drawable?

    override fun onStart(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    override fun onError(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    override fun onSuccess(drawable: Drawable) {
        replaceDrawable(drawable)
    }

    private fun updateAnimation() {
        (drawable as? Animatable)?.apply {
            if (started) start() else stop()
        }
    }

    private fun replaceDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        setDrawable(drawable)
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }
}
