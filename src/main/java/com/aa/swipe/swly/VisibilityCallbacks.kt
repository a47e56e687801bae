/*
 * Lifecycle, visibility and button-tap hooks, the boost tap carrying its view and whether boosting
 * is disabled.
 */
package com.aa.swipe.swly

import android.view.View

interface VisibilityCallbacks {
    fun onStart()
    fun onStop()
    fun onDestroyView()
    fun onUserVisibilityChanged(view: View, isUserVisible: Boolean)

    /** The who-liked-you screen's buttons (swly_fragment). */
    fun onNewCountClicked()
    fun onBoostClicked(view: View, boostDisabled: Boolean)
    fun onMembershipClicked()
    fun onTierThreeClicked()
}
