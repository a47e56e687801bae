/*
 * Swaps one fragment for another in the main container with a horizontal slide. The outgoing
 * fragment slides out and the incoming one slides in from the opposite side. A surface view of the
 * outgoing fragment, when found, is carried across as a shared element using the platform move
 * transition.
 */
package com.aa.swipe.ui.transition

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Slide
import androidx.transition.TransitionInflater
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import com.aa.swipe.R

object FragmentTransitionHelper {

    /**
     *  If forward, currentFrag will slide out to the left.
     */
    fun swapFragments(fragmentManager: FragmentManager, currentFrag: Fragment?, nextFrag: Fragment?, nextTag: String, forward: Boolean) {
        // Returns before any transaction is begun when either fragment is missing or the current
        // one is detached from a context.
        if (currentFrag == null || nextFrag == null) return
        val context = currentFrag.context ?: return

        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // With forward true the current fragment exits toward LEFT and the next one enters from
        // RIGHT; with forward false both directions are mirrored.
        val exitGravity = if (forward) Gravity.LEFT else Gravity.RIGHT
        val exitTransition = Slide(exitGravity).apply {
            mode = Visibility.MODE_OUT
            duration = 200
        }
        currentFrag.exitTransition = exitTransition

        val sharedTransition = TransitionSet()
        // If inflation yields null the method returns here, so nothing is replaced, although the
        // exit transition has already been assigned to currentFrag.
        sharedTransition.addTransition(
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
                ?: return
        )
        nextFrag.sharedElementEnterTransition = sharedTransition

        val enterGravity = if (!forward) Gravity.LEFT else Gravity.RIGHT
        val enterTransition = Slide(enterGravity).apply {
            mode = Visibility.MODE_IN
            duration = 200
        }
        nextFrag.enterTransition = enterTransition

        // Register Shared Element Transition
        currentFrag.view?.findViewById<View>(R.id.main_swipe_surface_view)?.let {
            fragmentTransaction.addSharedElement(it, context.resources.getString(R.string.ts_main_swipe_view))
        }
        fragmentTransaction.replace(R.id.main_layout, nextFrag, nextTag)
        // commit() schedules the transaction, so the replacement happens on a later main-thread
        // pass rather than before this method returns.
        fragmentTransaction.commit()
    }
}
