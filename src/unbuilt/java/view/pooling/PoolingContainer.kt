package view.pooling

import android.annotation.SuppressLint
import android.view.View
import views.parents

private val poolingContainerListenerHolderTag = ViewTagIds.poolingContainerListenerHolder

private val isPoolingContainerTag = ViewTagIds.isPoolingContainer

/**
 * Adds a [PoolingContainerListener] to this View's [PoolingContainerListenerHolder].
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) =
    this.poolingContainerListenerHolder.addListener(listener)

/**
 * Returns the [PoolingContainerListenerHolder] stored as a tag on this View, creating and storing
 * a new one if none is set yet.
 */
val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
    get() {
        // The cast is nullable, so an unset tag gives null instead of throwing, but a tag of
        // another type under this id would throw.
        var holder = getTag(poolingContainerListenerHolderTag)
            as PoolingContainerListenerHolder?
        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            // Storing the new holder means later calls on this View return the same instance, so
            // added listeners are kept.
            setTag(poolingContainerListenerHolderTag, holder)
        }
        return holder
    }

/**
 * Whether this View is tagged as a pooling container.
 */
val View.isPoolingContainer: Boolean
    get() = getTag(isPoolingContainerTag) as? Boolean ?: false

/**
 * Whether any ancestor of this View is a pooling container.
 */
val View.isWithinPoolingContainer: Boolean
    get() = parents.any { it is View && it.isPoolingContainer }

/**
 * Removes a [PoolingContainerListener] from the attached View's list of listeners.
 *
 * If the provided listener is not in the list, nothing will happen.
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) =
    this.poolingContainerListenerHolder.removeListener(listener)
