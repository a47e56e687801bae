/*
 * Drives swipe gestures on cards: only holders implementing OverlayControls can be swiped, the
 * card tilts and lifts while dragged, and a yes or no overlay fades in by direction.
 * ItemTouchHelper calls getMovementFlags to allow the swipe, onChildDraw on each frame, onSwiped
 * once the card passes the quarter-width threshold, and clearView when the gesture ends. Results
 * go to the SwipeListener with positions shifted down by one.
 */
package com.aa.swipe.swly

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.analytics.util.DimensionUtil
import memberlist.OverlayControls
import android.graphics.Canvas
import kotlin.math.abs

class SwipeCallback(private val onItemSwipedListener: SwipeListener) : ItemTouchHelper.SimpleCallback(0,
    ItemTouchHelper.START or ItemTouchHelper.END) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Reordering is not supported; drag flags are zero as well.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (direction) {
            // Each reported position is one less than the binding adapter position, e.g. a holder
            // at 3 is reported as 2; up and down swipes reach onSwipedOther.
            ItemTouchHelper.RIGHT -> onItemSwipedListener.onSwipedRight(viewHolder.bindingAdapterPosition - 1)
            ItemTouchHelper.LEFT -> onItemSwipedListener.onSwipedLeft(viewHolder.bindingAdapterPosition - 1)
            else -> onItemSwipedListener.onSwipedOther(viewHolder.bindingAdapterPosition - 1)
        }
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder) {
            is OverlayControls -> {
                super.getSwipeDirs(recyclerView, viewHolder)
            }
            else -> {
                NO_DIRECTION
            }
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Non-overlay holders get no swipe flags, so they can't be swiped at all.
        val swipeFlags = if (viewHolder is OverlayControls) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            NO_DIRECTION
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, swipeFlags)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return QUARTER_THRESHOLD
    }

    /**
     * E.g. a 400 px wide card needs 100 px of horizontal travel.
     */
    fun getSwipeDistance(viewHolder: RecyclerView.ViewHolder) =
        viewHolder.itemView.width.times(
            getSwipeThreshold(viewHolder)
        )

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // At rest with no finger down the card returns to flat: overlay hidden, no tilt, 2 dp
        // elevation.
        if (dX == 0f && !isCurrentlyActive) {
            val overlay = viewHolder as? OverlayControls
            overlay?.hideOverlay()
            viewHolder.itemView.rotation = 0f
            (viewHolder.itemView as? CardView)?.cardElevation = DimensionUtil.dpToPx(2).toFloat()
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
            return
        }
        (viewHolder as? OverlayControls)?.showOverlay()

        // E.g. width 400 and dX 50 give 50 / 100 = 0.5, quartered to 0.125 and shown as 12.5
        // degrees; dX 90 gives 0.9, clamped to 0.2, or 20 degrees.
        var rotation = dX / getSwipeDistance(viewHolder)

        // Keep the tilt between -0.2 (left) and 0.2 (right).
        rotation = when {
            rotation > 0.8 -> 0.2f
            rotation < -0.8 -> -0.2f
            else -> rotation / 4
        }
        viewHolder.itemView.rotation = 100f * rotation
        (viewHolder.itemView as? CardView)?.cardElevation = DimensionUtil.dpToPx(8).toFloat()
        when (viewHolder) {
            is OverlayControls -> {
                // Alpha grows three times as fast as the drag fraction, e.g. 50 px on a 400 px
                // card gives 0.375.
                viewHolder.overlayContainer.alpha =
                    (abs(dX).div(viewHolder.itemView.width)).times(3)

                // A tilt of exactly zero leaves whichever overlay was last shown.
                when {
                    rotation < 0f -> viewHolder.showNoOverlay()
                    rotation > 0f -> viewHolder.showYesOverlay()
                }
            }
        }
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resets tilt and overlay alpha so the holder is flat and overlay-free once the gesture
        // ends.
        viewHolder.itemView.rotation = 0f
        (viewHolder as? OverlayControls)?.apply {
            overlayContainer.alpha = 0f
            hideOverlay()
        }
    }

    companion object {
        private const val QUARTER_THRESHOLD = 0.25f
        private const val NO_DIRECTION = 0
    }
}
