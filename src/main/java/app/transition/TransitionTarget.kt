package app.transition

import android.graphics.drawable.Drawable
import app.imagetarget.TargetCallbacks

/**
 * CrossfadeTransition reads drawable before calling onSuccess or onError. It may be null.
 */
interface TransitionTarget : TargetCallbacks {

    /**
     * Get the current [Drawable] displayed by the target.
     *
     * @return The current [Drawable] displayed by the target.
     */
    val drawable: Drawable?
}
